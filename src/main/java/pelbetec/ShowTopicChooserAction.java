/*
 * Opens the topic chooser page in financial data mode, and keeps its tag in the public TAG
 * constant for other code.
 */
package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the news topic chooser.
 */
public class ShowTopicChooserAction extends PageHotkeyAction
{
  public static final Tag TAG = new Tag("Topic_Chooser");

  public ShowTopicChooserAction()
  {
    super(TAG, Page.TOPIC_CHOOSER, ApplicationMode.FINANCIAL_DATA);
  }
}

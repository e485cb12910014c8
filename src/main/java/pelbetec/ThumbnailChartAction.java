/*
 * Binds the Thumbnail_Chart tag to the thumbnail chart page in financial data mode; its
 * ActionFactory is the field named INSTANCE.
 */
package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens a thumbnail chart of the selected contract.
 */
public class ThumbnailChartAction extends PageHotkeyAction
{
  public static final ActionFactory INSTANCE = new ActionFactory(ThumbnailChartAction::new);

  public ThumbnailChartAction()
  {
    super(new Tag("Thumbnail_Chart"), Page.THUMBNAIL_CHART, ApplicationMode.FINANCIAL_DATA);
  }
}

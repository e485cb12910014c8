package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the DMM guideline entry for the selected contract.
 */
public class EnterDMMGuidelineAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(EnterDMMGuidelineAction::new);

  public EnterDMMGuidelineAction()
  {
    super(new Tag("Enter_DMM_Guideline"), Page.DMM_GUIDELINE, ApplicationMode.TRADING);
  }
}

package pelbetec;

import javax.swing.Action;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the model editor.
 */
public class EditModelAction extends PageHotkeyAction
{
  public EditModelAction()
  {
    super(new Tag("Edit_Model"), Page.EDIT_MODEL, ApplicationMode.TRADING);
  }

  /** The menu action of a new EditModelAction, registered with the manager. */
  public static Action create(HotkeyMgr mgr)
  {
    return createMenuAction(mgr, new EditModelAction());
  }
}

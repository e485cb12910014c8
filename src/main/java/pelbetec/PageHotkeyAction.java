package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.page.Page;

import trader.action.HotkeyMenuAction;
import trader.common.tag.Tag;

/**
 * A hotkey action that opens a page for the contracts selected in the source's window.
 */
abstract class PageHotkeyAction extends HotkeyAction
{
  private final Page m_page;

  PageHotkeyAction(Tag tag, Page page, ApplicationMode mode)
  {
    super(tag, page.getTag(), mode);
    m_page = page;
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    config.getPageOpener().openPage(m_page, source == null ? new jclient.Record[0] : findRecords(source));
  }

  /** A menu action that runs the hotkey action, which it registers with the manager. */
  static HotkeyMenuAction createMenuAction(HotkeyMgr mgr, HotkeyAction action)
  {
    return new HotkeyMenuAction(mgr, action, action.getLabelTag());
  }
}

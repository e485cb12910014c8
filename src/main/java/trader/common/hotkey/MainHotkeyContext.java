package trader.common.hotkey;

import javax.swing.JFrame;

import jclient.ClientConfig;
import jclient.KeyHandler;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionItem;

/**
 * The hotkey context of the main window, for actions run from its menus: the workspace's hotkeys,
 * no columns and no selection of its own.
 */
public class MainHotkeyContext extends HotkeyContext
{
  public MainHotkeyContext()
  {
    super((trader.order.OrderSource)null);
  }

  public Context getSourceContext() { return Context.MAIN_MENU; }

  public Context getTargetContext() { return Context.MAIN_MENU; }

  public JFrame getFrame() { return ClientConfig.getInstance().getMainWindow(); }

  /** The main window shows nothing that hotkeys change. */
  public void refresh() {}

  public HotkeyMgr getHotkeyMgr() { return ClientConfig.getInstance().getWorkspace().getSettings().getHotkeySettings().getHotkeyMgr(); }

  public Columns getColumns() { return null; }

  public boolean select(SelectionItem[] items) { return false; }

  public boolean deselect(SelectionItem[] items) { return false; }

  public KeyHandler getKeyHandler() { return ClientConfig.getInstance().getMainWindow().getKeyHandler(); }
}

package trader.common.hotkey;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;

import jclient.KeyHandler;

import jcolumn.Columns;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionItem;

import trader.order.OrderSource;

/**
 * The hotkey side of one window: where its hotkeys come from and act on, its frame, hotkey
 * manager, columns, selection and keys. Its popup lists the manager's actions.
 */
public abstract class HotkeyContext implements HotkeyHandler
{
  private final OrderSource m_source;

  protected HotkeyContext(OrderSource source)
  {
    m_source = source;
  }

  public OrderSource getOrderSource()
  {
    return m_source;
  }

  public abstract Context getSourceContext();

  public abstract Context getTargetContext();

  public abstract JFrame getFrame();

  public abstract void refresh();

  public abstract HotkeyMgr getHotkeyMgr();

  public abstract Columns getColumns();

  /** Selects the items; true when the selection changed. */
  public abstract boolean select(SelectionItem[] items);

  public abstract boolean deselect(SelectionItem[] items);

  public abstract KeyHandler getKeyHandler();

  /** Shows the hotkey actions of the manager under the source; nothing without actions. */
  public void showPopup(Component source)
  {
    HotkeyMgr mgr = getHotkeyMgr();
    if (mgr == null || mgr.getActions().isEmpty())
      return;
    JPopupMenu menu = new JPopupMenu();
    for (HotkeyAction action : mgr.getActions())
      menu.add(action);
    menu.show(source, 0, source.getHeight());
  }
}

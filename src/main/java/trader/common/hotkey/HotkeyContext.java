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

  /**
   * Shows the hotkey actions of the manager under the source, or at the window when the source
   * (a menu item that closed) is not showing; nothing without actions.
   */
  public void showPopup(Component source)
  {
    HotkeyMgr mgr = getHotkeyMgr();
    if (mgr == null || mgr.getActions().isEmpty())
      return;
    JPopupMenu menu = new JPopupMenu();
    for (HotkeyAction action : mgr.getActions())
      menu.add(action);
    if (source.isShowing())
      menu.show(source, 0, source.getHeight());
    else
      menu.show(getFrame().getContentPane(), 0, 0);
  }

  /** The context of a window of the kind, which places no orders (no order source). */
  protected HotkeyContext(trader.order.WindowKind kind)
  {
    this((OrderSource)null);
  }

  /** The window was hidden; a window that holds nothing for its hotkeys has nothing to release. */
  public void onHide() {}

  /** Whether the items can be copied from the window: whenever there are any. */
  public boolean canCopy(pelbetec.selection.QuoteUpdateTask[] items) { return items != null && items.length > 0; }

  /** Whether the items can be pasted into the window: whenever there are any. */
  public boolean canPaste(pelbetec.selection.QuoteUpdateTask[] items) { return items != null && items.length > 0; }

  /** The data of the window's page; null for a window that shows none. */
  public jclient.TabData getModel() { return null; }

  /** Opens a street calendar window on the content (its type, period and region). */
  public void open(feature.calendars.StreetCalendarDefaultContent content)
  {
    jclient.ClientConfig.getInstance().getFeatures().getStreetCalendarWindowFactory().openWindow(content);
  }
}

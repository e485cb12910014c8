package pelbetec;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import pelbetec.selection.SelectionItem;

import trader.common.hotkey.HotkeyHandler;

/**
 * Shows the main menus, from which new windows are opened, as a popup at the source. The action
 * keeps the menu bar they come from; they go back to it when the popup closes.
 */
class NewWindowsHandler implements SelectionTask
{
  final ShowNewWindowsAction action;

  NewWindowsHandler(ShowNewWindowsAction action)
  {
    this.action = action;
  }

  public void run(Component source, HotkeyHandler handler, SelectionItem[] items) throws HotkeyException
  {
    if (source == null || !source.isShowing())
      throw new HotkeyException("no place to show the menus");
    ActionMenu bar = ShowNewWindowsAction.getPopupMenu(action);
    if (bar == null)
      bar = ShowNewWindowsAction.setPopupMenu(action, new ActionMenu(new ActionMenuAccess()));
    final ActionMenu menus = bar;
    final JPopupMenu popup = new JPopupMenu();
    while (menus.getMenuCount() > 0)
      popup.add(menus.getMenu(0));
    popup.addPopupMenuListener(new PopupMenuListener()
    {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {}

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
      {
        while (popup.getComponentCount() > 0)
          menus.add((JMenu)popup.getComponent(0));
      }

      public void popupMenuCanceled(PopupMenuEvent e) {}
    });
    popup.show(source, 0, 0);
  }
}

package jclient.popup;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import feature.selector.menu.MenuKeys;

import pelbetec.CreateOrderAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.action.HotkeyMenuAction;
import trader.common.tag.HeaderTags;

import veldaren.LabelMenu;

/**
 * Helpers of the ticker menu's items.
 */
class PopupMenuItems
{
  /** Gives the item its feature selector id (the selector may hide it); returns the item. */
  static <T extends JComponent> T withSelectorId(T item, String id) {
    item.putClientProperty(MenuKeys.SELECTOR_ID, id);
    return item;
  }

  /**
   * Shows each item's hotkey: items of hotkey actions bound to a key stroke in the manager get it
   * as their accelerator.
   */
  static void install(MenuRefresher refresher, HotkeyMgr mgr, Context context) {
    if (refresher != null && mgr != null) {
      showHotkeys(refresher.getMenu().getComponents(), mgr);
    }
  }

  private static void showHotkeys(Component[] items, HotkeyMgr mgr) {
    for (Component c : items) {
      if (c instanceof JMenu) {
        showHotkeys(((JMenu) c).getMenuComponents(), mgr);
      } else if (c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof HotkeyMenuAction) {
        HotkeyAction action = ((HotkeyMenuAction) ((JMenuItem) c).getAction()).getHotkeyAction();
        Object trigger = mgr.getTrigger(action);
        if (trigger instanceof KeyStroke) {
          ((JMenuItem) c).setAccelerator((KeyStroke) trigger);
        }
      }
    }
  }

  /** Fills the trade menu: buy and sell orders for the selected contract. */
  static LabelMenu buildTradeMenu(LabelMenu menu, HotkeyMgr mgr, Context context) {
    menu.add(new HotkeyMenuAction(mgr, new CreateOrderAction(true), HeaderTags.BUY).createMenuItem());
    menu.add(new HotkeyMenuAction(mgr, new CreateOrderAction(false), HeaderTags.SELL).createMenuItem());
    return menu;
  }
}

package pelbetec.selection;
import feature.group.GroupManager;

import pelbetec.HotkeyException;

import trader.common.hotkey.HotkeyHandler;

/**
 * Acts on a window's selection through the window's hotkey handler.
 */
public interface SelectionHandler
{
  void handle(HotkeyHandler handler, Selection selection) throws HotkeyException;


  /** Starts following the selections of the added components; a plain handler follows none. */
  default void attach(GroupManager manager) {}

  default void detach(GroupManager manager) {}

  default void addComponent(java.awt.Component component) {}

  default void removeComponent(java.awt.Component component) {}
}

package pelbetec.selection;
import trader.tab.TabWindow;
import pelbetec.HotkeyAction;
import jclient.Record;
import jclient.ClientConfig;
import jclient.ApplicationMode;
import javax.swing.JPopupMenu;
import javax.swing.JComponent;
import java.awt.Component;

import java.awt.Window;

import belvalio.WindowGroup;

/**
 * Helpers of the selection framework.
 */
public class SelectionUtils
{
  /** The link group of the window; GROUP_NONE for none. */
  public static WindowGroup getWindowGroup(Window window)
  {
    return WindowGroup.of(window);
  }

  /** Whether something is selected and every selected item names a resolved contract. */
  public static boolean isValidSelection(SelectionItem[] items)
  {
    if (items == null || items.length == 0)
      return false;
    for (SelectionItem item : items)
    {
      if (Record.isPlaceholder(item.getRecord()))
        return false;
    }
    return true;
  }

  /** The contract of the first selected item; null when nothing is selected. */
  public static Record getFirstRecord(SelectionItem[] items)
  {
    return items == null || items.length == 0 ? null : items[0].getRecord();
  }

  /**
   * Whether the action shows in the context: the context allows it and its application mode is
   * open to the session (trading actions are not for read-only sessions).
   */
  public static boolean checkVisible(HotkeyAction action, boolean visible, RatiosListener context)
  {
    return visible && (action.requiredMode() != ApplicationMode.TRADING || !ClientConfig.getInstance().isReadOnly());
  }

  /** Whether something is selected and every selected contract supports the capability. */
  public static boolean supports(SelectionItem[] items, Capability capability)
  {
    if (items == null || items.length == 0)
      return false;
    for (SelectionItem item : items)
    {
      if (item.getRecord() == null || !capability.isSupportedBy(item.getRecord()))
        return false;
    }
    return true;
  }

  public static boolean supportsItems(SelectionItem[] items, Capability capability)
  {
    return supports(items, capability);
  }

  /**
   * The selection provider of the component: the nearest selection source among the component,
   * its parents and the invokers of their popups, else the selected tab of its tabbed window,
   * else the selection that the session's menus act on (that of the table the user worked in last).
   */
  public static SelectionProvider findProvider(Component component)
  {
    for (Component c = component; c != null; c = c instanceof JPopupMenu ? ((JPopupMenu)c).getInvoker() : c.getParent())
    {
      if (c instanceof SelectionSource)
        return ((SelectionSource)c).getSelectionProvider();
      if (c instanceof JComponent && ((JComponent)c).getClientProperty(SelectionProvider.class) instanceof SelectionProvider)
        return (SelectionProvider)((JComponent)c).getClientProperty(SelectionProvider.class);
      if (c instanceof TabWindow && ((TabWindow)c).getSelectedTab() != null)
        return ((TabWindow)c).getSelectedTab().getSelectionProvider();
    }
    return ClientConfig.getInstance().selectionTracker().getCurrent();
  }


}

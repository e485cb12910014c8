package pelbetec;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import jutils.StringUtils;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.Tag;
import trader.tab.TabWindow;

/**
 * An action that a hotkey, a mouse gesture or a menu item runs for a source component. It is
 * registered under its name and tied to an application mode.
 */
public abstract class HotkeyAction extends AbstractAction
{
  // leftover flag that callers test; stays 0
  public static int flag;

  private final String m_name;
  private final boolean m_selectionBased;
  private final ApplicationMode m_mode;

  /**
   * @param selectionBased true for actions that work on the selection of their window
   */
  public HotkeyAction(Tag tag, boolean selectionBased, ApplicationMode mode)
  {
    this(tag.getKey(), selectionBased, mode);
  }

  public HotkeyAction(String name, boolean selectionBased, ApplicationMode mode)
  {
    super(name);
    m_name = name;
    m_selectionBased = selectionBased;
    m_mode = mode;
  }

  public HotkeyAction(String name, ApplicationMode mode)
  {
    this(name, false, mode);
  }

  /** Carries out the action for the source component. */
  public abstract void performAction(ClientConfig config, Component source) throws HotkeyException;

  /** The name the action is registered under. */
  public String getName()
  {
    return m_name;
  }

  public boolean isSelectionBased()
  {
    return m_selectionBased;
  }

  public ApplicationMode requiredMode()
  {
    return m_mode;
  }

  /** Runs the action for the event's source; a failure is logged. */
  public void actionPerformed(ActionEvent event)
  {
    Object source = event.getSource();
    try
    {
      performAction(ClientConfig.getInstance(), source instanceof Component ? (Component)source : null);
    }
    catch (HotkeyException e)
    {
      StringUtils.logError("Hotkey action " + m_name + " failed: " + e.getMessage());
    }
  }

  /**
   * The hotkey handler of the source: the nearest component, among the source, its parents and
   * the invokers of their popup menus, that is one or carries one as the client property
   * HotkeyHandler.class; null when there is none.
   */
  protected HotkeyHandler getHotkeyHandler(Component source)
  {
    Component c = source;
    while (c != null)
    {
      if (c instanceof HotkeyHandler)
        return (HotkeyHandler)c;
      if (c instanceof JComponent && ((JComponent)c).getClientProperty(HotkeyHandler.class) instanceof HotkeyHandler)
        return (HotkeyHandler)((JComponent)c).getClientProperty(HotkeyHandler.class);
      c = c instanceof JPopupMenu ? ((JPopupMenu)c).getInvoker() : c.getParent();
    }
    return null;
  }

  /** The tab window that holds the component, or null. */
  public static TabWindow findTabWindow(Component component)
  {
    Window window = component instanceof Window ? (Window)component : SwingUtilities.getWindowAncestor(component);
    return window instanceof TabWindow ? (TabWindow)window : null;
  }

  /**
   * The action bound to the trigger in the workspace's hotkeys, when it is of the given class;
   * else null.
   */
  public static HotkeyAction find(Class type, Object trigger)
  {
    HotkeyAction action = ClientConfig.getInstance().getWorkspace().getSettings().getHotkeySettings().getHotkeyMgr().findAction(trigger);
    return type.isInstance(action) ? action : null;
  }

  public String toString()
  {
    return m_name;
  }
}

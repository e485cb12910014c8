package pelbetec;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import feature.selector.SelectorRoute;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.Record;
import jclient.page.Page;

import ji18n.Language;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionUtils;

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
    m_mode = mode;
  }

  public HotkeyAction(String name, ApplicationMode mode)
  {
    this(name, false, mode);
  }

  public HotkeyAction(Tag tag, ApplicationMode mode)
  {
    this(tag, false, mode);
  }

  /**
   * @param labelTag the tag whose text the settings and menus show for the action
   */
  public HotkeyAction(Tag tag, Tag labelTag, ApplicationMode mode)
  {
    this(tag, false, mode);
    m_labelTag = labelTag;
  }

  private Tag m_labelTag;

  /** Carries out the action for the source component. */
  public abstract void performAction(ClientConfig config, Component source) throws HotkeyException;

  /** The name the action is registered under. */
  public String getName()
  {
    return m_name;
  }

  public ApplicationMode requiredMode()
  {
    return m_mode;
  }

  /** Runs the action for the event's source; a failure is logged. */
  public void actionPerformed(ActionEvent event)
  {
    Object source = event.getSource();
    run(ClientConfig.getInstance(), source instanceof Component ? (Component)source : null);
  }

  /**
   * The hotkey handler of the source: the nearest component, among the source, its parents and
   * the invokers of their popup menus, that is one or carries one as the client property
   * HotkeyHandler.class; null when there is none.
   */
  protected HotkeyHandler getHotkeyHandler(Component source)
  {
    return getHandler(source);
  }

  /** The hotkey handler of the component, found as getHotkeyHandler finds it. */
  public static HotkeyHandler getHandler(Component source)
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


  /** The action's title: the text of its label tag, else of its name. */
  public String getTitle()
  {
    return m_labelTag != null ? m_labelTag.getText() : Language.get(m_name);
  }

  /** The name the hotkey settings show for the action. */
  public String getDisplayName()
  {
    return getTitle();
  }

  /** The tag of the action's label: its own, else one keyed by its name. */
  public Tag getLabelTag()
  {
    return m_labelTag != null ? m_labelTag : new Tag(m_name);
  }

  /** The feature that using the action switches on; none unless the action says. */
  public SelectorRoute getSelector()
  {
    return null;
  }

  /** Whether the action is kept out of menus and hotkey lists; no action is unless it says. */
  public boolean isSuppressed()
  {
    return false;
  }

  /** The program's configuration. */
  public static ClientConfig context()
  {
    return ClientConfig.getInstance();
  }

  public static ClientConfig getClient()
  {
    return ClientConfig.getInstance();
  }

  public ClientConfig getClientConfig()
  {
    return ClientConfig.getInstance();
  }

  /** Runs the action for the source, switches its feature on, and logs a failure. */
  public void run(ClientConfig config, Component source)
  {
    try
    {
      performAction(config, source);
      if (getSelector() != null)
        config.getSelectorManager().activate(getSelector());
    }
    catch (HotkeyException e)
    {
      StringUtils.logError("Hotkey action " + m_name + " failed: " + e.getMessage());
    }
  }

  /** The items selected in the source's window. */
  public SelectionItem[] findSelection(Component source)
  {
    return SelectionUtils.findProvider(source).getItems();
  }

  /** The contracts selected in the source's window. */
  protected Record[] findRecords(Component source)
  {
    List<Record> records = new ArrayList<Record>();
    for (SelectionItem item : findSelection(source))
    {
      if (item.getRecord() != null)
        records.add(item.getRecord());
    }
    return records.toArray(new Record[records.size()]);
  }

  /**
   * Runs the task on the selection of the source's window through the window's hotkey handler;
   * fails when the window has no hotkey handler.
   */
  protected void invokeForSelection(Component source, ResizePacerTask task) throws HotkeyException
  {
    HotkeyHandler handler = getHotkeyHandler(source);
    if (handler == null)
      throw new HotkeyException("no hotkey handler for " + source);
    task.execute(handler, new Selection[] { SelectionUtils.findProvider(source).getSelection() });
  }

  /**
   * Runs the task for the source with the source window's hotkey handler (null when it has none)
   * and its selected items.
   */
  protected void createMarginHandler(Component source, SelectionTask task) throws HotkeyException
  {
    task.run(source, getHotkeyHandler(source), findSelection(source));
  }

  /** Opens the fundamentals page, which shows the panels, for the selected contracts. */
  protected void showPanels(Component source, FundamentalsPanel[] panels) throws HotkeyException
  {
    Record[] records = findRecords(source);
    if (records.length == 0)
      throw new HotkeyException("no contract selected");
    getClientConfig().getPageOpener().openPage(Page.FUNDAMENTALS, records);
  }

  /** The tabbed window of the source; the main window when the source is in none. */
  protected TabWindow getTabWindow(Component source)
  {
    TabWindow window = source == null ? null : findTabWindow(source);
    return window != null ? window : getClientConfig().getMainWindow();
  }

  /** The hotkey handler of the event's component, as getHotkeyHandler finds it; null when none. */
  public static HotkeyHandler getHandler(java.awt.event.MouseEvent event)
  {
    return getHandler(event.getComponent());
  }

  /** The text that describes the action in the hotkey settings and menus: its title. */
  public String getDescription()
  {
    return getTitle();
  }

  /**
   * Runs the callback with the hotkey context of the target's window (the nearest
   * HotkeyContextProvider among the target, its parents and the invokers of their popup menus;
   * the main window's when there is none) and the window's selection.
   */
  protected void runHotkey(Component target, HotkeyCallback callback) throws HotkeyException
  {
    trader.common.hotkey.HotkeyContext context = null;
    for (Component c = target; c != null && context == null; c = c instanceof JPopupMenu ? ((JPopupMenu)c).getInvoker() : c.getParent())
    {
      if (c instanceof HotkeyContextProvider)
        context = ((HotkeyContextProvider)c).getHotkeyContext();
    }
    if (context == null)
      context = new trader.common.hotkey.MainHotkeyContext();
    SelectionItem[] selection = target == null ? new SelectionItem[0] : findSelection(target);
    callback.onHotkey(context, selection);
  }
}

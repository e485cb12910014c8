package jclient.action;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

import javax.swing.event.MenuEvent;

import feature.selector.DisposableGroup;
import feature.selector.SelectorManager;

import jclient.Account;
import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.MainFrame;
import jclient.page.Page;

import pelbetec.HotkeyMgr;
import pelbetec.selection.MenuContext;
import pelbetec.selection.RatiosListener;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionUtils;

import veldaren.MenuListenerAdapter;
import veldaren.TagMenu;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.Tag;
import trader.tab.SymbolContext;

/**
 * Base of the main window's menus. A subclass builds its items in buildMenu, in sections that
 * belong to an application mode; a section of another mode than the session's is hidden. The menu
 * is brought up to date (updateMenu) each time it opens.
 */
public abstract class StocksOnlyTask extends TagMenu
{
  private final MainFrame m_mainFrame;
  // the items of each section, and the mode of each section
  private final List<List<JMenuItem>> m_sections = new ArrayList<List<JMenuItem>>();
  private final List<ApplicationMode> m_modes = new ArrayList<ApplicationMode>();
  // the items that updateMenu hid because their section's mode is not the session's
  private final java.util.Set<JMenuItem> m_hiddenByMode = new java.util.HashSet<JMenuItem>();

  protected StocksOnlyTask(MainFrame mainFrame, Tag tag)
  {
    super(tag);
    m_mainFrame = mainFrame;
    addMenuListener(new MenuListenerAdapter()
    {
      public void menuSelected(MenuEvent e) { updateMenu(); }
    });
  }

  /** Starts the menu afresh; subclasses add their items after calling this. */
  public void buildMenu()
  {
    removeAll();
    m_sections.clear();
    m_modes.clear();
    m_hiddenByMode.clear();
  }

  /** Ends the build: tidies separators and brings the items up to date. */
  public void finishMenu()
  {
    finish();
    updateMenu();
  }

  /** Starts a section for all modes. */
  public void addSection(Tag tag)
  {
    addSection(tag, ApplicationMode.FINANCIAL_DATA);
  }

  /** Starts a section whose items show only while the session is in the mode. */
  public void addSection(Tag tag, ApplicationMode mode)
  {
    if (getMenuComponentCount() > 0)
      addSeparator();
    m_sections.add(new ArrayList<JMenuItem>());
    m_modes.add(mode);
  }

  public JMenuItem add(JMenuItem item)
  {
    if (!m_sections.isEmpty())
      m_sections.get(m_sections.size() - 1).add(item);
    return super.add(item);
  }

  public void remove(JMenuItem item)
  {
    for (List<JMenuItem> section : m_sections)
      section.remove(item);
    super.remove(item);
  }

  /** Whether the item's feature is on: the route of its SelectorListener; true for other items. */
  private boolean isRouteOn(JMenuItem item)
  {
    for (ActionListener l : item.getActionListeners())
      if (l instanceof SelectorListener)
        return getClientConfig().getFeatureManager().isRouteEnabled(((SelectorListener)l).getRoute());
    return true;
  }

  /**
   * Hides the items of the sections of another mode than the session's, and the items of features
   * switched off (and shows again those it hid, once they are allowed), then updates the enabled
   * states.
   */
  public void updateMenu()
  {
    for (int i = 0; i < m_sections.size(); i++)
    {
      boolean modeAllowed = getClientConfig().isModeAllowed(m_modes.get(i));
      for (JMenuItem item : m_sections.get(i))
      {
        // an item of a feature's route shows only while the feature selector has the feature on
        boolean allowed = modeAllowed && isRouteOn(item);
        if (!allowed && item.isVisible())
        {
          item.setVisible(false);
          m_hiddenByMode.add(item);
        }
        else if (allowed && m_hiddenByMode.remove(item))
          item.setVisible(true);
      }
    }
    if (!getAccount().isTradingEnabled())
      hideOptionalItems();
    updateEnabled();
  }

  /** Updates the enabled state of the items; nothing by default. */
  public void updateEnabled()
  {
  }

  /** Called when the session has logged on normally; nothing by default. */
  public void onHandleNormalLogon()
  {
  }

  /** Hides the items that a session without trading has no use for; nothing by default. */
  public void hideOptionalItems()
  {
  }

  /** Attaches the menu to the feature selector until the group is destroyed. */
  public void register(DisposableGroup group)
  {
    getSelectorManager().attach(this, group);
  }

  public void setMenuItemEnabled(JMenuItem item, boolean enabled)
  {
    item.setEnabled(enabled);
  }

  public ClientConfig getClientConfig() { return ClientConfig.getInstance(); }

  public MainFrame getMainFrame() { return m_mainFrame; }

  public Account getAccount() { return getClientConfig().getAccount(); }

  public HotkeyMgr getHotkeyMgr() { return m_mainFrame.getHotkeyMgr(); }

  public SelectorManager getSelectorManager() { return getClientConfig().getSelectorManager(); }

  /** The contract that the user works on now. */
  public SymbolContext getSymbol() { return getClientConfig().getTabManager().getTabManager(); }

  /** The selection of the window that was active last, as the menu of the context sees it. */
  public RatiosListener getSelection(MenuContext context)
  {
    Window window = getClientConfig().getFocusTracker().getActiveWindow();
    Selection selection = SelectionUtils.findProvider(window).getSelection();
    HotkeyHandler handler = window instanceof HotkeyHandler ? (HotkeyHandler)window : null;
    return new SelectionContext(new Selection(selection.getGroups(), context.getContext(), selection.getItems()), handler);
  }

  /** An item that opens the page, or the hover page when there is no page. */
  public static JMenuItem createMenuItem(Tag tag, Icon icon, Page page, Page hover)
  {
    return createPageItem(tag, icon, page != null ? page : hover, hover, false);
  }

  /**
   * An item that opens the page, in a window of its own when newWindow is set, else in the window
   * that shows it already.
   */
  public static JMenuItem createMenuItem(Tag tag, Icon icon, Page page, Page hover, boolean newWindow)
  {
    return createPageItem(tag, icon, page != null ? page : hover, hover, newWindow);
  }

  /** An item that opens the page; the hover target shows as the item's tool tip. */
  public static JMenuItem createMenuItem(Tag tag, Icon icon, Page page, Object hoverTarget)
  {
    return createPageItem(tag, icon, page, hoverTarget, false);
  }

  private static JMenuItem createPageItem(Tag tag, Icon icon, final Page page, Object hover, final boolean newWindow)
  {
    JMenuItem item = createItem(tag, icon, hover);
    item.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (page != null)
          ClientConfig.getInstance().getPageOpener().openPage(page, newWindow);
      }
    });
    return item;
  }

  /** An item that runs the action. */
  public static JMenuItem createMenuItem(Tag tag, Icon icon, Action action, Page hover)
  {
    JMenuItem item = createItem(tag, icon, hover);
    item.addActionListener(action);
    return item;
  }

  /** The hover text of the tag's page for the symbol: the page's name and the symbol. */
  public static Object getSymbolTarget(SymbolContext symbol, Tag tag)
  {
    return symbol.getSymbol() == null ? tag.getText() : tag.getText() + " " + symbol.getSymbol().getSymbol();
  }

  private static JMenuItem createItem(Tag tag, Icon icon, Object hover)
  {
    JMenuItem item = new JMenuItem(tag.getText(), icon);
    if (hover != null)
      item.setToolTipText(hover.toString());
    return item;
  }
}

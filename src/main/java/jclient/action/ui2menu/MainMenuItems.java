package jclient.action.ui2menu;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.TransferHandler;
import javax.swing.event.MenuEvent;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.MainFrame;
import jclient.WindowMenu;
import jclient.action.SessionActions;
import jclient.action.StocksOnlyTask;
import jclient.page.Page;

import pelbetec.HotkeyDialog;

import portfolio.PortfolioWindow;

import veldaren.MenuListenerAdapter;

import trader.common.tag.Tag;
import trader.common.tag.Tags;
import trader.tab.TabManager;
import trader.tab.Tabable;

/**
 * The items of the main menu bar. An item made with hovering shows its page's name as its tool
 * tip.
 */
public class MainMenuItems
{
  /** Adds a contract: opens the contract search. */
  public static JMenuItem add(ClientConfig config, SessionActions actions, boolean hovering)
  {
    return actionItem(Tags.ADD_CONTRACT, actions.getAddAction(), hovering ? Page.CONTRACT_SEARCH : null);
  }

  public static JMenuItem createContractSearchItem() { return pageItem(Tags.CONTRACT_SEARCH, Page.CONTRACT_SEARCH, false); }

  /** Opens the contract details of the selected contracts; the details page alone while none is selected. */
  public static JMenuItem createContractDetailsItem()
  {
    JMenuItem item = new JMenuItem(Tags.CONTRACT_DETAILS.getText());
    item.addActionListener(e -> PageItems.openAction(Tags.CONTRACT_DETAILS, Page.CONTRACT_DETAILS,
        ClientConfig.getInstance().selectionTracker().getSelectedRecords().length > 0).actionPerformed(e));
    return item;
  }

  /** Undoes the last edit of the component that has the focus. */
  public static JMenuItem createUndoItem() { return focusItem(Tags.UNDO, "undo"); }

  /** Copies the selection of the component that has the focus. */
  public static JMenuItem createCopyItem(ClientConfig config) { return focusItem(Tags.COPY, (String)TransferHandler.getCopyAction().getValue(Action.NAME)); }

  /** Pastes into the component that has the focus in the main window or another. */
  public static JMenuItem createPasteItem(ClientConfig config, MainFrame mainWindow) { return focusItem(Tags.PASTE, (String)TransferHandler.getPasteAction().getValue(Action.NAME)); }

  public static JMenuItem createSelectAllItem() { return focusItem(Tags.SELECT_ALL, "selectAll"); }

  /** Opens the preferences editor. */
  public static JMenuItem createPreferencesItem(final ClientConfig config, boolean hovering)
  {
    JMenuItem item = new JMenuItem(Tags.PREFERENCES.getText());
    item.addActionListener(e -> config.getPreferences().expandPath("Preferences", config.getMainFrame()));
    return item;
  }

  public static JMenuItem createOrderEntryItem() { return pageItem(Tags.ORDER_ENTRY, Page.ORDER, false); }

  /**
   * Transmits the session's unsent orders: the orders that the open portfolio pages keep (Save_Orders)
   * go as each page sends them; nothing happens when there are none.
   */
  public static JMenuItem createTransmitItem()
  {
    JMenuItem item = new JMenuItem(Tags.TRANSMIT.getText());
    item.addActionListener(e -> {
      for (Tabable tab : ClientConfig.getInstance().getTabManager().findFramesOfClass(PortfolioWindow.class))
        ((PortfolioWindow)tab).getContext().getController().onTransmitInvestmentOrdersSingle();
    });
    return item;
  }

  /** Cancels every open order of the session. */
  public static JMenuItem createCancelAllItem()
  {
    JMenuItem item = new JMenuItem(Tags.CANCEL_ALL.getText());
    item.addActionListener(e -> ClientConfig.getInstance().getOrderBook().cancelAll());
    return item;
  }

  /** Switches the session between trading and financial data only. */
  public static JMenuItem createTradingModeItem(final ClientConfig config)
  {
    final JCheckBoxMenuItem item = new JCheckBoxMenuItem(Tags.TRADING_MODE.getText(), config.getApplicationMode() == ApplicationMode.TRADING);
    item.addActionListener(e -> config.setApplicationMode(item.isSelected() ? ApplicationMode.TRADING : ApplicationMode.FINANCIAL_DATA));
    return item;
  }

  public static JMenuItem createOrderDefaultsItem(SessionActions actions, boolean hovering)
  {
    return actionItem(Tags.ORDER_DEFAULTS, actions.getOrderDefaultsAction(), hovering ? Page.ORDER_DEFAULTS : null);
  }

  /** Opens the hotkey settings, where the tools' hotkeys are configured. */
  public static JMenuItem createConfigureToolsItem()
  {
    JMenuItem item = new JMenuItem(Tags.CONFIGURE_TOOLS.getText());
    item.addActionListener(e -> HotkeyDialog.open(ClientConfig.getInstance().getMainFrame()));
    return item;
  }

  public static JMenuItem createPositionsItem(TabManager tab, boolean hovering) { return pageItem(Tags.POSITIONS, Page.POSITIONS, hovering); }

  public static JMenuItem createBalancesItem(TabManager tab, boolean hovering) { return pageItem(Tags.BALANCES, Page.BALANCES, hovering); }

  public static JMenuItem createPnlItem() { return pageItem(Tags.PNL, Page.PNL, false); }

  public static JMenuItem createStatementItem() { return pageItem(Tags.STATEMENT, Page.STATEMENT, false); }

  public static JMenuItem createTradeReportItem(TabManager tab, boolean hovering) { return pageItem(Tags.TRADE_REPORT, Page.TRADE_REPORT, hovering); }

  public static JMenuItem createAuditReportItem(TabManager tab, boolean hovering) { return pageItem(Tags.AUDIT_REPORT, Page.AUDIT_REPORT, hovering); }

  /** The list of the open windows, brought up to date each time it opens. */
  public static JMenuItem createWindowListItem()
  {
    final WindowMenu menu = new WindowMenu();
    menu.addMenuListener(new MenuListenerAdapter()
    {
      public void menuSelected(MenuEvent e) { menu.refresh(-1); }
    });
    return menu;
  }

  private static JMenuItem pageItem(Tag tag, Page page, boolean hovering)
  {
    return StocksOnlyTask.createMenuItem(tag, null, page, hovering ? page : null);
  }

  private static JMenuItem actionItem(Tag tag, Action action, Page hover)
  {
    return StocksOnlyTask.createMenuItem(tag, null, action, hover);
  }

  /** An item that runs the named action of the component that has the focus, when it has one. */
  private static JMenuItem focusItem(Tag tag, final String actionName)
  {
    JMenuItem item = new JMenuItem(tag.getText());
    item.addActionListener(e -> {
      Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
      Action action = focus instanceof JComponent ? ((JComponent)focus).getActionMap().get(actionName) : null;
      if (action != null && action.isEnabled())
        action.actionPerformed(new ActionEvent(focus, ActionEvent.ACTION_PERFORMED, actionName));
    });
    return item;
  }


  /** Opens the option exercise window. */
  public static JMenuItem createExerciseItem()
  {
    JMenuItem item = new JMenuItem(trader.common.tag.HeaderTags.OPTION_EXERCISE.getText());
    item.addActionListener(e -> ClientConfig.getInstance().getExerciseWindowManager().show());
    return item;
  }
}

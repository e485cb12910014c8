/*
 * Static factories for the quote matrix's main-menu items, most built through PageItems. An
 * open(...) item opens its page with no contract. A forSelection(...) item opens its page for the
 * selection tracker's selected records, and PageItems.update enables it only while a selection
 * exists. The settings item does not open a page; it expands the preferences path over the main
 * frame. Every call builds a new item.
 */
package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.ClientConfig;
import jclient.ClientSettings;
import jclient.page.Page;

import pelbetec.HotkeyMgr;

import trader.common.tag.HeaderTags;
import trader.tab.ContractSelection;

/**
 * The items of the quote matrix's main menu: each opens its page, those about a contract for the
 * selected contract.
 */
public class MenuItemFactory
{
  /**
   * Page.CHART is a ChartPage in NEW_WINDOW mode, so this item opens a new chart window of the
   * first selected contract.
   */
  public static JMenuItem createChartItem() { return PageItems.forSelection(HeaderTags.CHART, Page.CHART); }

  public static JMenuItem createSymbolDetailItem(ContractSelection symbol, boolean hovering)
  {
    return PageItems.forSelection(HeaderTags.SYMBOL_DETAIL, Page.SYMBOL_DETAIL);
  }

  public static JMenuItem createModelItem(boolean hovering) { return PageItems.open(HeaderTags.MODEL, Page.MODEL); }

  public static JMenuItem createOptionAnalyticsItem(HotkeyMgr mgr) { return PageItems.forSelection(HeaderTags.OPTION_ANALYTICS, Page.OPTION_ANALYTICS); }

  public static JMenuItem createGridItem() { return PageItems.open(HeaderTags.GRID, Page.GRID); }

  /** Opens the user's preferences. */
  public static JMenuItem createSettingsItem(ClientSettings settings, boolean hovering)
  {
    JMenuItem item = new JMenuItem(HeaderTags.SETTINGS.getText());
    // The session is looked up through ClientConfig.getInstance() when the item is clicked, not
    // when the item is built.
    item.addActionListener(e -> ClientConfig.getInstance().getPreferences().expandPath("Preferences", ClientConfig.getInstance().getMainFrame()));
    return item;
  }

  /**
   * PageItems.page builds a new NamedPage of the tag on each call, so Page's defaults open it as a
   * plain tab titled by the tag.
   */
  public static JMenuItem createEditModelItem(HotkeyMgr mgr) { return PageItems.open(HeaderTags.EDIT_MODEL, PageItems.page(HeaderTags.EDIT_MODEL)); }

  public static JMenuItem createPortfolioItem() { return PageItems.open(HeaderTags.PORTFOLIO, Page.PORTFOLIO); }

  public static JMenuItem createSymbolItem(ContractSelection symbol) { return PageItems.forSelection(HeaderTags.SYMBOL, Page.SYMBOL); }

  public static JMenuItem createAlertItem(boolean hovering) { return PageItems.forSelection(HeaderTags.ALERTS, Page.ALERTS); }

  public static JMenuItem createTopicChooserItem() { return PageItems.open(HeaderTags.TOPIC_CHOOSER, Page.TOPIC_CHOOSER); }

  public static JMenuItem createPortfolioAnalyticsItem(HotkeyMgr mgr) { return PageItems.open(HeaderTags.PORTFOLIO_ANALYTICS, PageItems.page(HeaderTags.PORTFOLIO_ANALYTICS)); }

  public static JMenuItem createWatchlistItem() { return PageItems.open(HeaderTags.WATCHLIST, Page.WATCHLIST); }
}

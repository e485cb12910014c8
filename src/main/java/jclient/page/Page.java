package jclient.page;

import java.awt.BorderLayout;

import jclient.ClientConfig;
import jclient.DataTable;
import jclient.LayoutDefaults;
import jclient.Record;
import jclient.Subscription;

import trader.common.tag.Tag;
import trader.tab.PlainTab;
import trader.tab.TabPanel;
import trader.tab.TabWindow;
import trader.tab.Tabable;
import trader.tab.TransientContent;
import trader.common.tag.Tags;

/**
 * A page of the workstation that menus, hotkeys and tasks open, and that holds rows of contracts.
 * A page whose part of the program is not built in yet opens as a plain tab named after it,
 * showing the contracts it was opened for.
 */
public interface Page
{
  Page TITLE = new NamedPage(Tags.TITLE);
  Page TRADE = new NamedPage(Tags.TRADE);
  Page TRADE_HOVER = new NamedPage(Tags.TRADE);
  Page ORDER = new NamedPage(Tags.ORDER);
  Page CROSS_TICKET = new NamedPage(Tags.CROSS_TICKET);
  Page ORDER_WIZARD = new NamedPage(Tags.ORDER_WIZARD);
  Page ORDER_DEFAULTS = new NamedPage(Tags.ORDER_DEFAULTS);
  Page AUDIT = new NamedPage(Tags.AUDIT);
  Page SUBSCRIBE = new ToolPage(Tags.SUBSCRIBE, (config, contracts) -> feature.ssoserver.SsoAction.SUBSCRIBE_MAIN.viewUrl());
  Page POSITIONS = new portfolio.PortfolioWindow.PageKind(Tags.POSITIONS);
  Page BALANCES = new jalrotor.summary.SummaryView.PageKind(Tags.BALANCES);
  Page PNL = new portfolio.PortfolioWindow.PageKind(Tags.PNL);
  Page STATEMENT = new NamedPage(Tags.STATEMENT);
  Page TRADE_REPORT = new TradesPage(Tags.TRADE_REPORT);
  Page AUDIT_REPORT = new NamedPage(Tags.AUDIT_REPORT);
  Page ACCOUNT_OVERVIEW = new jalrotor.summary.SummaryView.PageKind(Tags.ACCOUNT);
  Page ACCOUNT_PORTAL = new PortalPage(Tags.ACCOUNT);
  Page CONTRACT_SEARCH = new NamedPage(Tags.CONTRACT_SEARCH);
  Page CONTRACT_DETAILS = new feature.description.ContractDetailsPage(Tags.CONTRACT_DETAILS);
  Page CHART = new ChartPage(Tags.CHART, ChartPage.NEW_WINDOW);
  Page CHART_SUBCHART = new ChartPage(new Tag("Add_Sub_Chart"), ChartPage.SUBCHART);
  Page CHART_COMPARE = new ChartPage(new Tag("Add_Contract_To_Chart"), ChartPage.COMPARE);
  Page SYMBOL_DETAIL = new NamedPage(Tags.SYMBOL_DETAIL);
  Page MODEL = new NamedPage(Tags.MODEL);
  Page MODEL_HOVER = new NamedPage(Tags.MODEL);
  Page GRID = new NamedPage(Tags.GRID);
  Page SETTINGS = new NamedPage(Tags.SETTINGS);
  Page SETTINGS_HOVER = new NamedPage(Tags.SETTINGS);
  Page PORTFOLIO = new portfolio.PortfolioWindow.PageKind(Tags.PORTFOLIO);
  Page PORTFOLIO_CALENDAR = new NamedPage(Tags.PORTFOLIO_CALENDAR);
  Page WATCHLIST = new NamedPage(Tags.WATCHLIST);
  Page TOPIC_CHOOSER = new feature.rss.TopicChooserPage(Tags.TOPICS);
  Page ALERTS = new NamedPage(Tags.ALERTS);
  Page ALERTS_HOVER = new NamedPage(Tags.ALERTS);
  Page ALERT_SETTINGS = new NamedPage(Tags.ALERT_SETTINGS);
  Page ALERT_SETTINGS_HOVER = new NamedPage(Tags.ALERT_SETTINGS);
  Page TEMPLATES = new NamedPage(Tags.TEMPLATES);
  Page TEMPLATES_HOVER = new NamedPage(Tags.TEMPLATES);
  Page SYMBOL = new NamedPage(Tags.SYMBOL);
  Page DETAIL = new NamedPage(Tags.DETAIL);
  Page SYMBOL_QUOTE = new NamedPage(Tags.SYMBOL_QUOTE);
  Page INDEX_TRADER = new NamedPage(Tags.INDEX_TRADER);
  Page MUTUAL_FUNDS = new ToolPage(Tags.MUTUAL_FUNDS, (config, contracts) -> new pelbetec.ShowMutualFundsAction().performAction(config, null));
  Page INTEGRATED_TICKET = new NamedPage(Tags.INTEGRATED_TICKET);
  Page EXECUTIONS = new TradesPage(Tags.EXECUTIONS);
  Page FUNDAMENTALS = new feature.company.fundamentals.logic.FundamentalsPage(Tags.FUNDAMENTALS);
  Page ALARM = new NamedPage(Tags.ALARM);
  Page OPEN_ORDERS = new portfolio.PortfolioWindow.PageKind(Tags.OPEN_ORDERS);
  Page PROTOCOL = new NamedPage(Tags.PROTOCOL);
  Page OPTION_ANALYTICS = new com.ib.nia.omed.view.volcurve.VolCurvePage(Tags.OPTION_ANALYTICS);
  Page PORTFOLIO_ANALYTICS = new app.portfolio.PortfolioWindow.PageKind(Tags.PORTFOLIO_ANALYTICS);
  Page EDIT_MODEL = new NamedPage(Tags.EDIT_MODEL);

  /** The tag that names the page. */
  Tag getTag();

  /** The page's title with the symbols of the contracts it is opened for. */
  default String getTitle(Record[] contracts)
  {
    StringBuilder title = new StringBuilder(getTag().getText());
    for (int i = 0; contracts != null && i < contracts.length; i++)
      title.append(i == 0 ? " " : ", ").append(contracts[i].getSymbol());
    return title.toString();
  }

  /** The tab that shows the page under the title. */
  default Tabable createTab(String title)
  {
    return new PlainTab(new TransientContent(), title, new TabPanel(new BorderLayout()));
  }

  /** Opens the page for the contracts in a new tabbed window. */
  default TabWindow open(ClientConfig config, Record[] contracts)
  {
    return open(config, getTitle(contracts));
  }

  /** Opens the page under the title in a new tabbed window; null when no window is free. */
  default TabWindow open(ClientConfig config, String title)
  {
    return config.getTabManager().createPageSized(createTab(title), LayoutDefaults.defaultWindowSize);
  }

  /** The record that the page shows for the contract: the contract itself unless the page says. */
  default Record resolveRecord(Record contract, String exchange, Object options)
  {
    return contract;
  }

  /**
   * Puts a row for the record into the subscription's table at the subscription's row, and tells
   * the callback when one is given.
   */
  default void insertRow(Subscription at, Record record, InsertCallback callback)
  {
    DataTable table = ClientConfig.getInstance().getTables().getTable(at.getTableId());
    table.insertRow(at.getRowId(), record);
    if (callback != null)
      callback.onInserted(at, record);
  }

  Page COMBO_FACTOR = new NamedPage(new Tag("COMBO_FACTOR"));
  Page ASK_ORDERS = new NamedPage(new Tag("ASK_ORDERS"));
  Page BOOK_TRADER = new NamedPage(new Tag("BOOK_TRADER"));
  Page BUY_SOLICITATION = new NamedPage(new Tag("BUY_SOLICITATION"));
  Page SELL_SOLICITATION = new NamedPage(new Tag("SELL_SOLICITATION"));
  Page BUY_FACILITATION = new NamedPage(new Tag("BUY_FACILITATION"));
  Page SELL_FACILITATION = new NamedPage(new Tag("SELL_FACILITATION"));
  Page CHART_TRADER = new ChartPage(new Tag("CHART_TRADER"), ChartPage.TRADER);
  Page DIVIDENDS = new NamedPage(new Tag("DIVIDENDS"));
  Page DMM_GUIDELINE = new NamedPage(new Tag("DMM_GUIDELINE"));
  Page GREEK_PORTFOLIO = new ToolPage(new Tag("GREEK_PORTFOLIO"), (config, contracts) -> config.getTabManager().showGreekPortfolio(ToolPage.first(contracts)));
  Page MARKET_DEPTH = new DepthPage(new Tag("MARKET_DEPTH"));
  Page OPTION_TRADER = new trader.option.OptionTraderPage(new Tag("OPTION_TRADER"));
  Page SCALE_TRADER = new NamedPage(new Tag("SCALE_TRADER"));
  Page OPENING_POSITION = new NamedPage(new Tag("OPENING_POSITION"));
  Page ARBITRAGE_METER = new NamedPage(new Tag("ARBITRAGE_METER"));
  Page COMPANY_CALENDAR = new ToolPage(new Tag("COMPANY_CALENDAR"), (config, contracts) -> new feature.calendars.ShowCorporateEarningsAction().performAction(config, null));
  Page NEWS = new feature.rss.NewswirePage(new Tag("NEWS"));
  Page SPREAD_TRADER = new NamedPage(new Tag("SPREAD_TRADER"));
  Page TIME_AND_SALES = new TimeSalesPage(new Tag("TIME_AND_SALES"));
  Page ALGO_TRADER = new ToolPage(new Tag("ALGO_TRADER"), (config, contracts) -> config.getTabManager().openAlgoTrader(null, ToolPage.first(contracts)));
  Page TERM_STRUCTURE = new NamedPage(new Tag("TERM_STRUCTURE"));
  Page THUMBNAIL_CHART = new NamedPage(new Tag("THUMBNAIL_CHART"));
  Page WHAT_IF = new NamedPage(new Tag("WHAT_IF"));
  Page PRESETS = new NamedPage(new Tag("PRESETS"));
  Page RFQ = new NamedPage(new Tag("RFQ"));
}

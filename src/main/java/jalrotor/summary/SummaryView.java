package jalrotor.summary;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import jalrotor.AccountAdapter;
import jalrotor.AccountEntry;
import jalrotor.AccountListener;
import jalrotor.AccountScope;
import jalrotor.MarketValue;
import jalrotor.Position;
import jalrotor.PositionModel;
import jalrotor.def.AccountSpec;
import jalrotor.marketvalue.MarketValueLayout;
import jalrotor.marketvalue.MarketValueSummaryLayout;

import jclient.AccountManager;
import jclient.ClientConfig;
import jclient.LsCallback;
import jclient.Record;
import jclient.TradingApp;
import jclient.page.NamedPage;

import ji18n.Language;

import jutils.Callback;

import trader.common.tag.Tag;
import trader.tab.Tabable;

/**
 * The Account Summary window: the values of the accounts and their models (or strategies) as the
 * server sends them for the item chosen in the selector, as a tree (accounts with their models
 * under them, or models with their accounts), or in market value mode the market values of the
 * accounts.
 */
public class SummaryView extends JPanel
{
  /** What the view shows. */
  public enum Mode { SUMMARY, MARKET_VALUE }

  /** The page of the window (the Account item of the menus). */
  public static class PageKind extends NamedPage
  {
    public PageKind(Tag tag) { super(tag); }

    public Tabable createTab(String title)
    {
      return new SummaryContent(title).createTab();
    }
  }

  private static final String[] TAGS = { "NetLiquidation", "TotalCashValue", "GrossPositionValue" };

  private final SummaryLayout m_layout = new SummaryLayout(TAGS);
  private final SummaryFilterController m_controller = new SummaryFilterController(m_layout);
  private final SummaryTable m_table = new SummaryTable(m_layout);
  private final SummaryTable m_valueTable = new SummaryTable(new MarketValueSummaryLayout(MarketValueLayout.STANDARD));
  private final SummaryList m_list = new SummaryList();
  private final CardLayout m_cards = new CardLayout();
  private final JPanel m_tables = new JPanel(m_cards);
  private final JToggleButton m_valueButton = new JToggleButton(Language.get("Market_Value"));
  private final SummaryRefreshCallback m_valueListener = new SummaryRefreshCallback(this);
  private final Timer m_timer = new Timer(2000, e -> new SummaryRefreshTask(this).run());
  private final Set<String> m_models = new TreeSet<String>();
  private volatile MarketValue[] m_values = new MarketValue[0];
  private volatile Mode m_mode = Mode.SUMMARY;
  // the contracts of the positions, whose market data the market value mode asks for while it shows
  private final Set<Record> m_priced = new HashSet<Record>();
  private final LsCallback m_prices = o -> {};

  private final AccountListener m_accountListener = new AccountAdapter() {
    public void onUpdate(final AccountEntry[] entries) { SwingUtilities.invokeLater(() -> onEntries(entries)); }
  };
  // a log-on (the view may be restored before it) brings the session's accounts
  private final Callback m_loadListener = profile -> SwingUtilities.invokeLater(() -> loadSelector());

  public SummaryView()
  {
    super(new BorderLayout());
    m_tables.add(new JScrollPane(m_table), Mode.SUMMARY.name());
    m_tables.add(new JScrollPane(m_valueTable), Mode.MARKET_VALUE.name());
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new SummaryPanel(m_list), m_tables);
    split.setDividerLocation(140);
    add(split, BorderLayout.CENTER);
    JToolBar bar = new JToolBar();
    bar.setFloatable(false);
    bar.add(m_valueButton);
    JButton columns = new JButton(Language.get("Columns"));
    columns.addActionListener(e -> chooseColumns(columns));
    bar.add(columns);
    add(bar, BorderLayout.NORTH);
    m_valueButton.addActionListener(e -> setMode(m_valueButton.isSelected() ? Mode.MARKET_VALUE : Mode.SUMMARY));
    m_list.addChangeListener(new SummaryChangeListener(this));
    m_controller.addListener(() -> handleChange());
  }

  /** Shows the summary or the market values. */
  public void setMode(Mode mode)
  {
    m_mode = mode;
    m_valueButton.setSelected(mode == Mode.MARKET_VALUE);
    m_cards.show(m_tables, mode.name());
    if (mode == Mode.SUMMARY)
      unsubscribePrices();
    new SummaryRefreshTask(this).run();
  }

  public SummaryTable getTable() { return m_table; }

  public SummaryList getSelector() { return m_list; }

  // the tags of the values shown, chosen in a menu of the known ones
  private void chooseColumns(JButton button)
  {
    JPopupMenu menu = new JPopupMenu();
    final List tags = m_layout.getTags();
    for (final String tag : new String[] { "NetLiquidation", "TotalCashValue", "GrossPositionValue", "AccountType" }) {
      JCheckBoxMenuItem item = new JCheckBoxMenuItem(Language.get(tag), tags.contains(tag));
      item.addActionListener(e -> {
        List<String> chosen = new ArrayList<String>(m_layout.getTags());
        if (chosen.contains(tag)) chosen.remove(tag); else chosen.add(tag);
        m_layout.setTags(chosen.toArray(new String[0]));
      });
      menu.add(item);
    }
    menu.show(button, 0, button.getHeight());
  }

  public void addNotify()
  {
    super.addNotify();
    AccountManager accounts = ClientConfig.getInstance().getAccountManager();
    accounts.addAccountListener(m_accountListener);
    accounts.addListener(m_valueListener);
    TradingApp.getInstance().addLoadListener(m_loadListener);
    loadSelector();
    handleChange();
    m_timer.start();
  }

  /** Lists the session's accounts in the selector, and their models as they come. */
  private void loadSelector()
  {
    for (String account : ClientConfig.getInstance().getAccountManager().getAccounts())
      ClientConfig.getInstance().getAccountSession().getModelManager().loadModels(account, false, (a, names) -> SwingUtilities.invokeLater(() -> {
        m_models.addAll(names);
        fillSelector();
      }));
    fillSelector();
  }

  public void removeNotify()
  {
    m_timer.stop();
    AccountManager accounts = ClientConfig.getInstance().getAccountManager();
    accounts.removeAccountListener(m_accountListener);
    accounts.removeListener(m_valueListener);
    TradingApp.getInstance().removeLoadListener(m_loadListener);
    m_controller.clearFilter();
    unsubscribePrices();
    super.removeNotify();
  }

  private void unsubscribePrices()
  {
    for (Record r : m_priced)
      r.unsubscribe(m_prices);
    m_priced.clear();
  }

  private void fillSelector() { m_list.setItems(ClientConfig.getInstance().getAccountManager().getAccounts(), new ArrayList<String>(m_models)); }

  /** The item chosen (or the columns) changed: the rows are cleared and the server asked for the values of the item. */
  public void handleChange()
  {
    new SummaryResetTask(this).run();
    SummaryItem item = m_list.getSelection();
    // after the rows are cleared: the values the session has already
    Runnable done = () -> SwingUtilities.invokeLater(new SummaryRefreshTask(this));
    if (SummaryList.ALL.equals(item))
      m_controller.refreshAll(done, false);
    else if (SummaryItem.getSelectionType(item) == SummaryPanel.SelectionType.ACCOUNT)
      m_controller.refresh(new AccountSpec(item.toString()), done, true, false);
    else
      m_controller.refresh(new AccountSpec(AccountSpec.ALL.getAccount(), item.toString()), done, false, false);
  }

  // values came in: those the filter and the item chosen take go into the tree
  private void onEntries(AccountEntry[] entries)
  {
    if (!m_controller.acceptsAccounts(entries))
      return;
    SummaryItem item = m_list.getSelection();
    boolean byModel = SummaryItem.getSelectionType(item) == SummaryPanel.SelectionType.MODEL;
    if (byModel || SummaryList.ALL.equals(item) || item.toString().equals(entries[0].getSpec().getAccount()))
      m_table.getSummaryModel().update(entries, byModel);
  }

  /** Shows the values of the accounts as the session has them now (the server sends newer ones later). */
  public void refreshSummary()
  {
    AccountManager accounts = ClientConfig.getInstance().getAccountManager();
    for (String account : accounts.getAccounts())
      for (Object tag : m_layout.getTags()) {
        String value = accounts.getValue(account, (String) tag);
        if (value != null)
          onEntries(new AccountEntry[] { new AccountEntry(new AccountEntry.Key(account, null, true), (String) tag, value,
              accounts.getValueCurrency(account, (String) tag)) });
      }
  }

  /** Computes the market values of the accounts again and shows them. */
  public void refreshMarketValues(boolean reset)
  {
    if (reset)
      m_valueTable.getSummaryModel().onReset();
    AccountManager accounts = ClientConfig.getInstance().getAccountManager();
    Map<String, MarketValue> values = new LinkedHashMap<String, MarketValue>();
    for (String account : accounts.getAccounts()) {
      String currency = accounts.getValueCurrency(account, "NetLiquidation");
      if (currency == null)
        continue;
      MarketValue v = new MarketValue(new AccountSpec(account), currency);
      v.add(MarketValue.CASH, number(accounts.getValue(account, "TotalCashValue")));
      v.add(MarketValue.NET_LIQUIDATION, number(accounts.getValue(account, "NetLiquidation")));
      values.put(account, v);
    }
    for (Position p : PositionModel.of(AccountScope.ALL).getPositions()) {
      if (p.getContract() != null && m_priced.add(p.getContract()))
        p.getContract().subscribe(m_prices, 0);
      MarketValue v = values.get(p.getAccount());
      if (v == null || p.getPrice() == Double.MAX_VALUE)
        continue;
      String kind = p.getSecType();
      v.add("OPT".equals(kind) || "FOP".equals(kind) ? MarketValue.OPTIONS : "FUT".equals(kind) ? MarketValue.FUTURES : MarketValue.STOCK, p.getMarketValue());
      v.add(MarketValue.UNREALIZED, p.getUnrealizedPnl());
    }
    for (MarketValue v : values.values())
      v.add(MarketValue.REALIZED, ClientConfig.getInstance().getTradeManager().getRealizedPnl(v.getSpec().getAccount(), null));
    m_values = values.values().toArray(new MarketValue[0]);
    new SummaryUpdateTask(this).run();
  }

  private static double number(String text)
  {
    try {
      return Double.parseDouble(text);
    } catch (RuntimeException e) {
      return Double.MAX_VALUE;
    }
  }

  /** Market values changed: the table shows them (later, on the event thread). */
  static void onMarketValueChange(SummaryView view)
  {
    SwingUtilities.invokeLater(() -> {
      if (view.m_mode == Mode.MARKET_VALUE)
        view.refreshMarketValues(false);
    });
  }

  static boolean isMarketValueShown(SummaryView view) { return view.m_mode == Mode.MARKET_VALUE && view.m_valueTable.isShowing(); }

  static SummaryTableModel getSummaryModel(SummaryView view) { return view.m_table.getSummaryModel(); }

  static SummaryTableModel getMarketValueModel(SummaryView view) { return view.m_valueTable.getSummaryModel(); }

  static Mode getMode(SummaryView view) { return view.m_mode; }

  static Mode marketValueMode() { return Mode.MARKET_VALUE; }

  static SummaryTable getMarketValueTable(SummaryView view) { return view.m_valueTable; }

  static MarketValue[] getMarketValues(SummaryView view) { return view.m_values; }

  static SummaryList getValueSelector(SummaryView view) { return view.m_list; }
}

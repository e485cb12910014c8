package portfolio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JDialog;
import javax.swing.JPanel;

import jalrotor.AccountAdapter;
import jalrotor.AccountEntry;
import jalrotor.AccountListener;
import jalrotor.AccountScope;
import jalrotor.Position;

import jclient.ClientConfig;

import ji18n.Language;

import belvalio.IContentProvider;

import jtoolbar.ToolbarButton;

import trader.common.ActionScope;
import trader.common.Icons;
import trader.common.PanelSettings;
import trader.common.tag.HeaderTags;

/**
 * The market value panel of an account scope (the primary account, or the secondary accounts):
 * the market values table, with buttons that open the Market_Value dialog and hide the panels.
 * While started it follows the account values and positions of its scope.
 */
@SuppressWarnings("serial")
public class MarketValuePanel extends PortfolioTable
{
  static {
    ClientConfig.getInstance().getDialogs().register("Market_Value", parent -> {
      JDialog dialog = new JDialog(parent, Language.get("Market_Value"));
      PortfolioMktValuePanel all = new PortfolioMktValuePanel(null, AccountScope.ALL);
      all.refresh();
      dialog.getContentPane().add(all);
      dialog.pack();
      return dialog;
    });
  }

  private final PortfolioMktValuePanel m_content;
  private boolean m_started;
  private final AccountListener m_listener = new AccountAdapter() {
    public void onAccountUpdate(AccountEntry entry, boolean complete) {
      if (getScope().contains(entry.getKey().getAccount()))
        refresh();
    }
  };

  public MarketValuePanel(PortfolioWindow window, PortfolioConfig config, AccountScope scope)
  {
    super(new BorderLayout(), config, scope);
    m_content = new PortfolioMktValuePanel(window, scope);
    add(m_content, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
    buttons.add(new ToolbarButton(new MarketValueAction(this, "Market_Value", new PanelSettings()), Icons.MKT_VALUE, Language.get("Market_Value")));
    buttons.add(new ToolbarButton(new ResetAction(this, HeaderTags.CLOSE, ActionScope.PAGE), Icons.CLOSE, Language.get("Close")));
    add(buttons, BorderLayout.EAST);
  }

  /** Takes the saved settings of the window's content; the table keeps none of its own. */
  public void loadSettings(IContentProvider provider)
  {
    m_content.getTable().optimizeSize();
  }

  public void refresh()
  {
    if (m_started) {
      m_content.refresh();
      subscribePrices();
    }
  }

  // the panel values the scope's positions at their market prices: it streams their contracts and
  // computes its values again every second while started
  private final java.util.Set<jclient.Record> m_priced = new java.util.HashSet<jclient.Record>();
  private final javax.swing.Timer m_priceRefresh = new javax.swing.Timer(1000, e -> refresh());
  private final jclient.LsCallback m_prices = o -> {};

  private void subscribePrices()
  {
    if (!m_priceRefresh.isRunning())
      m_priceRefresh.start();
    for (jalrotor.Position p : jalrotor.PositionModel.of(getScope()).getPositions()) {
      jclient.Record r = p.getContract();
      if (r != null && m_priced.add(r))
        r.subscribe(m_prices, 0);
    }
  }

  private void unsubscribePrices()
  {
    m_priceRefresh.stop();
    for (jclient.Record r : m_priced)
      r.unsubscribe(m_prices);
    m_priced.clear();
  }

  /** Starts following the scope's account data. */
  public void start()
  {
    if (m_started)
      return;
    m_started = true;
    ClientConfig.getInstance().getAccountManager().addAccountListener(m_listener);
    refresh();
  }

  public void dispose()
  {
    m_started = false;
    unsubscribePrices();
    ClientConfig.getInstance().getAccountManager().removeAccountListener(m_listener);
  }

  public boolean hasData()
  {
    if (!m_content.hasData())
      m_content.getTable().getData().refresh();
    return m_content.hasData();
  }

  public void updatePosition(Position position) { refresh(); }

  public PortfolioMktValuePanel getContent() { return m_content; }

  static Component getContentComponent(MarketValuePanel panel) { return panel.m_content; }
}

package app.portfolio;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.ib.jolt.ref.contract.ContractID;

import ia.riskfeed.RiskFeedService;

import jclient.Record;

import portfolio.PortfolioEvent;
import portfolio.PortfolioSnapshot;

/**
 * Runs the analysis of one portfolio: takes its changes in order on the scheduler
 * (PortfolioChangeTask), keeps the book of its positions, loads their contracts in batches into the
 * contract index and has the panel show the result.
 */
public class PortfolioController implements ChangeListener, ContractListener
{
  /** Which feeds the analysis takes: the portfolio's, the account's positions, market data. */
  public static class RiskSettings
  {
    private volatile boolean m_feed;
    private volatile boolean m_accountFeed;
    private volatile boolean m_marketFeed = true;

    public boolean isFeedEnabled() { return m_feed; }

    public boolean isAccountFeedEnabled() { return m_accountFeed; }

    public boolean isMarketFeedEnabled() { return m_marketFeed; }

    public void setAccountFeedEnabled(boolean on) { m_accountFeed = on; }
  }

  private final PortfolioWindow m_window;
  private final File m_source;
  private final RiskSettings m_risk = new RiskSettings();
  private final PositionBook m_book = new PositionBook();
  private final Set<ContractID> m_pendingIds = Collections.synchronizedSet(new HashSet<ContractID>());
  private final ContractIndex m_index = new ContractIndex(this);
  private final PortfolioContractListener m_feedListener = new PortfolioContractListener(this);
  private final RiskNavPanel m_panel;
  private volatile Portfolio m_portfolio;
  private volatile int m_counter;
  private volatile boolean m_pending;

  /** The analysis of the portfolio read from the file (null: an account's portfolio). */
  PortfolioController(PortfolioWindow window, Portfolio portfolio, File source)
  {
    m_window = window;
    m_source = source;
    m_portfolio = portfolio;
    m_pending = source != null;
    m_risk.setAccountFeedEnabled(portfolio.isReal());
    m_panel = new RiskNavPanel(this);
    ContractIndex.listeners(m_index).add(this);
    RiskFeedService.getInstance().addListener(m_feedListener);
    portfolio.addChangeListener(this);
    if (source == null)
      loaded(portfolio);
  }

  public Portfolio getPortfolio() { return m_portfolio; }

  public ContractIndex getIndex() { return m_index; }

  public RiskNavPanel getPanel() { return m_panel; }

  /** A change of the portfolio is taken on the scheduler, after those before it. */
  public void stateChanged(ChangeEvent e)
  {
    ServiceLocator.instance().scheduler().schedule(new PortfolioChangeTask(this, (PortfolioEvent) e), 0L);
  }

  /** The portfolio read for the analysis comes in place of the one shown. */
  void loaded(Portfolio portfolio) { stateChanged(new PortfolioSnapshot(portfolio)); }

  /** Whether a load of the portfolio is under way. */
  public boolean isPending() { return m_pending; }

  /** Reads the portfolio again: a file's from the file, an account's positions as they are now. */
  public void reload()
  {
    m_pending = true;
    if (m_source != null)
      ServiceLocator.instance().scheduler().schedule(new LoadRequest(m_window, m_source), 0L);
    else
      loaded(m_portfolio);
  }

  /** Loads the contracts of the ids. */
  public synchronized void processPending(Set ids)
  {
    m_counter += ids.size();
    m_index.request(ids);
  }

  /** A contract is in: the market feed takes it; when the last is in, the panel shows them. */
  void contractDone(ContractID id)
  {
    Record record = m_index.getRecord(id);
    if (record != null && m_risk.isMarketFeedEnabled())
      RiskFeedService.getInstance().track(record);
    countDown();
  }

  public void contractFailed(ContractID id) { countDown(); }

  private synchronized void countDown()
  {
    if (--m_counter > 0)
      return;
    refresh(this);
    final Set ids;
    synchronized (m_pendingIds) {
      ids = new HashSet(m_pendingIds);
      m_pendingIds.clear();
    }
    if (!ids.isEmpty()) {
      ServiceLocator.instance().scheduler().schedule(new Runnable() {
        public void run() { processPending(ids); }
      }, 0L);
    }
  }

  /** Stops the analysis: no more changes, feeds or loads reach it. */
  void dispose()
  {
    m_portfolio.removeChangeListener(this);
    RiskFeedService.getInstance().removeListener(m_feedListener);
    m_index.close();
    m_panel.dispose();
  }

  static RiskSettings getRiskSettings(PortfolioController c) { return c.m_risk; }

  static Portfolio getPortfolio(PortfolioController c) { return c.m_portfolio; }

  /** The portfolio comes in place of the one shown: its positions go to the book and their contracts are to be loaded. */
  static void setPortfolio(PortfolioController c, Portfolio portfolio)
  {
    if (portfolio != c.m_portfolio) {
      c.m_portfolio.removeChangeListener(c);
      portfolio.addChangeListener(c);
      c.m_portfolio = portfolio;
    }
    c.m_book.clear();
    for (Position2 p : portfolio.getPositions())
      if (!p.isCashPosition()) {
        c.m_book.add(p);
        c.m_pendingIds.add(new ContractID(p.getConid()));
      }
    c.m_pending = false;
    refresh(c);
  }

  static void refresh(final PortfolioController c)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() { c.m_panel.refresh(); }
    });
  }

  static PositionBook getPositionBook(PortfolioController c) { return c.m_book; }

  static Set<ContractID> getPendingIds(PortfolioController c) { return c.m_pendingIds; }

  static ContractIndex getContractStore(PortfolioController c) { return c.m_index; }

  /** The contract's rows show it again. */
  static void updateContract(PortfolioController c, Record record) { refresh(c); }

  /** The contract's rows show it again after a change of a position (its value and the quantity before). */
  static void updateContract(PortfolioController c, Record record, double value, int quantity) { refresh(c); }

  static int getPendingCount(PortfolioController c) { return c.m_counter; }

  static void setCounter(PortfolioController c, int count) { c.m_counter = count; }

  public PortfolioWindow getWindow() { return m_window; }
}

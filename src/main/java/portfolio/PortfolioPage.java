package portfolio;

import java.util.ArrayList;
import java.util.List;

import jalrotor.AccountAdapter;
import jalrotor.AccountListener;
import jalrotor.AccountScope;
import jalrotor.Position;
import jalrotor.PositionModel;
import jalrotor.def.AccountSpec;

import jclient.ClientConfig;
import jclient.PageTableModel;
import jclient.PositionRow;
import jclient.Record;
import jclient.TableRow;

import jcolumn.PortfolioColumns;

import jtable.layout.RowStyle;

import app.portfolio.Position2;

import trader.cm.SessionManager;

/**
 * The positions page of the portfolio: a row for each position of the account shown, with its
 * market value and P&L; the parent of the portfolio's other pages (grouped by model, investment).
 * It follows the server's positions.
 */
public class PortfolioPage extends PageTableModel implements PortfolioModel, jclient.TablePage
{
  private final PortfolioContext m_context;
  private final AccountListener m_positions = new AccountAdapter() {
    public void onPositionChange(Position position, PositionModel model) {
      if (model.getScope() == getScope())
        onPositionChanged(position);
    }

    public void onAccountChange(jalrotor.AccountChange change) { refresh(); }
  };

  public PortfolioPage(PortfolioContext context)
  {
    super(null, PortfolioColumns.PORTFOLIO.toLayout(), RowStyle.DEFAULT, true);
    m_context = context;
    setName("Portfolio");
    ClientConfig.getInstance().getAccountManager().addAccountListener(m_positions);
  }

  public PortfolioController getController() { return m_context.getController(); }

  /** The layout of the page's columns. */
  public jcolumn.Layout getLayout() { return getColumnLayout(); }

  public PortfolioContext getContext() { return m_context; }

  /** Group rows of the pages open with their positions shown. */
  public boolean isAutoExpand() { return true; }

  /** All the accounts of the session: the header shows the account selector, the filters and the grouping. */
  public AccountScope getScope() { return AccountScope.ALL; }

  public PageSettings getSettings() { return new PageSettings(ClientConfig.getInstance().getAccountManager().getAccounts().size() > 1); }

  private static PortfolioConfig getConfig() { return ClientConfig.getInstance().getSettings().getPageSettings().getPortfolioConfig(); }

  /** A row for each position of the account, or of each account under All (closed ones too when the settings say so). */
  public void refresh()
  {
    AccountSpec spec = new AccountSpec(getBaseAccountSpec().getAccount());
    clearRows();
    for (String account : spec.isSummary() ? getScope().getAccounts() : java.util.Collections.singletonList(spec.getAccount()))
      for (Integer conid : ClientConfig.getInstance().getAccountManager().getConids(account, getConfig().isShowZeroPositions()))
        getRows().addRow(new PositionRow(this, String.valueOf(conid), new AccountSpec(account)));
    fireTableDataChanged();
    for (Object panel : getListenerList().getPanels())
      if (panel instanceof PortfolioPanel)
        ((PortfolioPanel) panel).refresh();
  }

  // a position of the account (of any under All) changed: a new one gets a row, a closed one loses it (unless zero positions show)
  private void onPositionChanged(Position position)
  {
    if (!getBaseAccountSpec().isSummary() && !position.getAccount().equals(getBaseAccountSpec().getAccount()))
      return;
    PositionRow row = null;
    for (TableRow r : getPositionRows())
      if (r instanceof PositionRow && ((PositionRow) r).getConid() == position.getConid() && position.getAccount().equals(r.getAccount()))
        row = (PositionRow) r;
    if (row == null && position.getSize() != 0) {
      getRows().addRow(new PositionRow(this, String.valueOf(position.getConid()), new AccountSpec(position.getAccount())));
      notifyRowsChanged();
    } else if (row != null && position.getSize() == 0 && !getConfig().isShowZeroPositions()) {
      refresh();
    } else if (row != null) {
      refreshRow(row);
    }
  }

  /** The rows of the page: its position rows. */
  public List<TableRow> getPositionRows()
  {
    List<TableRow> rows = new ArrayList<TableRow>();
    for (Object r : getRows().allRows())
      if (r instanceof TableRow)
        rows.add((TableRow) r);
    return rows;
  }

  public void dispose()
  {
    ClientConfig.getInstance().getAccountManager().removeAccountListener(m_positions);
    clearRows();
  }

  /** Whether the page shows the position: one of the account shown. */
  public static boolean acceptsPosition(Position2 position)
  {
    AccountSpec shown = ClientConfig.getInstance().getAccountManager().getAccountSpec();
    return position != null && position.getAccountCode() != null && (shown.isSummary() || position.getAccountCode().equals(shown.getAccount()));
  }

  /** The contract of an order from the page came in: the order page opens for it. */
  public static void onOrderUpdate(PortfolioPage page, Record record, boolean buy)
  {
    page.getController().openOrder(record, buy);
  }

  /** The window that shows the page. */
  public static PortfolioWindow getMainFrameOf(PortfolioPage page) { return page.m_context.getWindow(); }

  /** The session the page trades in. */
  public static SessionManager getSessionOf(PortfolioPage page) { return ClientConfig.getInstance().getSessionManager(); }


  public boolean isShowZeroPosition() { return getConfig().isShowZeroPositions(); }

  public void setShowZeroPosition(boolean show) { getConfig().setShowZeroPositions(show); }

  public void update(PortfolioVisitor visitor) { refresh(); }
}

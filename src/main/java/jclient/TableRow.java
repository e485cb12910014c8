package jclient;

import java.awt.Component;

import jclient.record.PnlFormatter;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.style.StyleDecoratedRenderer;

import jtable.basic.IColumn;
import jtable.jtsrow.RowLeaf;
import jtable.row.RowContainer;
import jtable.row.RowTableModel;

/**
 * A row of a table with columns: what the columns read of it (its contract, order, account and
 * texts), its place in a tree of rows, and the update of its cells.
 */
public abstract class TableRow extends BaseRow implements Row, jtable.tree.TreeNodeRow
{
  private Order m_order;
  private String m_account;

  protected TableRow(RowContainer table) {
    super(table);
  }

  /** The session the rows belong to. */
  public static ClientConfig getApplication() { return ClientConfig.getInstance(); }

  /** The row model the row is in; null when its container is no row model. */
  public RowTableModel getTable() {
    return container() instanceof RowTableModel ? (RowTableModel) container() : null;
  }

  @Override
  public Order getOrder() { return m_order; }

  public void setOrder(Order order) { m_order = order; }

  /** The account the row belongs to; null for rows of no account. */
  public String getAccount() { return m_account; }

  public void setAccount(String account) { m_account = account; }

  /** A row that shows a contract. */
  public boolean isContractRow() { return getRecord() != null; }

  /** A row whose contract the server reports active. */
  public boolean isActive() { return getRecord() != null && getRecord().isActive(); }

  /** A row without a contract. */
  public boolean isEmpty() { return Record.isEmpty(getRecord()); }

  public boolean isSelectable() { return true; }

  public boolean isExpandable() { return false; }

  /** Rows of the first level; group rows are above them. */
  public int getLevel() { return 0; }

  /** The currency the row's values are shown in: its contract's, else the account's. */
  public String getDisplayCurrency() {
    Record r = getRecord();
    return r != null ? r.getCurrency() : getApplication().getAccount().getBaseCurrency();
  }

  public PnlFormatter getPnlFormatter() { return new PnlFormatter(getDisplayCurrency()); }

  public String getText(Layout layout) {
    Record r = getRecord();
    return r == null ? "" : StyleDecoratedRenderer.getTextContractDesc(r);
  }

  public String getCellText(Layout layout) { return getText(layout); }

  public Object getKey() {
    Record r = getRecord();
    return r == null ? null : r.getConidExchange();
  }

  /** The value the row sorts by: its text in its layout. */
  public Object getValue() { return getText(getLayout()); }

  /** The column at the position of the layout. */
  public Column getColumn(Layout layout, int position) { return layout.getColumnAt(position); }

  public void refreshColumns() { refresh(); }

  /** Gives the renderer component the row's colours. */
  public void configure(Component c) { prepareCell(null, null, c, false, false); }

  /** Lets the row style a cell of the column; a plain row gives it its colours. */
  public void configureRenderer(RowLeaf leaf, IColumn col, Component c, boolean selected, boolean hasFocus) {
    prepareCell(null, col, c, selected, hasFocus);
  }

  /** The row's value in the column; group rows compute theirs over their children. */
  public double getColumnValue(AggregateColumn col, boolean selected) { return col.getRowValue(this); }

  /** Subscribes the market data the row shows, when it is a market-data client. */
  public void subscribe() {
    if (this instanceof rallero.MarketDataClient) {
      ((rallero.MarketDataClient) this).subscribeMarketData();
    }
  }

  /** Drops what the row computed and repaints it. */
  public void reset() { refresh(); }

  /** Tells the table that the row's cells changed. */
  public void fireRowUpdated() { repaint(); }
}

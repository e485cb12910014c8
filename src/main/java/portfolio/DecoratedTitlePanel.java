/*
 * Order table page whose rows come from setRows, as orders or as order entries unwrapped to their
 * orders. The title counts the rows and adds the label source's period. While active, it listens
 * to the order book and, on each change, runs the runnable given to setReload on the event thread.
 * The popup cancels the selected orders or all shown ones, and cancel skips orders that are
 * inactive. destroy stops the listening, empties the rows and unregisters the page from the page
 * and panel registries.
 */
package portfolio;

import java.util.ArrayList;
import java.util.List;


import jclient.ClientConfig;
import jclient.CustomTable;
import jclient.CustomTableModel;
import jclient.Order;
import jclient.OrderEntry;
import jclient.OrderListener;
import jclient.PanelRegistry;
import jclient.TablePage;

import jcolumn.Layout;

import ji18n.Language;

/**
 * A table page of orders: each row an order (action, size, contract, type, price, status, filled);
 * its table's popup cancels the selected orders, or every order shown. While active it follows
 * the order book.
 */
public class DecoratedTitlePanel implements TablePage
{
  /**
   * The keys are translated for the column headers; getValueAt uses the same order, with its
   * default case serving the last column.
   */
  private static final String[] COLUMNS = { "Action", "Quantity", "Contract", "Type", "Limit_Price", "Status", "Filled", "Avg_Price" };

  private final Layout m_layout;
  private final TablePage m_page;
  private final DateRangeLabelSource m_labelSource;
  private final PanelRegistry m_listeners = new PanelRegistry();
  private String m_title = "";
  private List<Order> m_rows = new ArrayList<Order>();
  private final OrdersModel m_model = new OrdersModel();
  @SuppressWarnings("serial")
  private final CustomTable m_table = new CustomTable(m_model) {
    protected void onPopupTrigger(java.awt.event.MouseEvent e)
    {
      // Right-clicking a row that is not selected first selects only that row, so Cancel acts on
      // it; right-clicking a selected row keeps a multi-row selection.
      int row = rowAtPoint(e.getPoint());
      if (row >= 0 && !isRowSelected(row))
        setRowSelectionInterval(row, row);
      javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
      javax.swing.JMenuItem cancel = new javax.swing.JMenuItem(Language.get("Cancel"));
      cancel.addActionListener(a -> cancel(selectedOrders()));
      javax.swing.JMenuItem cancelAll = new javax.swing.JMenuItem(Language.get("Cancel_All"));
      // The shown rows are copied, so a setRows call made while cancelling does not change the
      // list being walked.
      cancelAll.addActionListener(a -> cancel(new ArrayList<Order>(m_rows)));
      menu.add(cancel);
      menu.add(cancelAll);
      menu.show(this, e.getX(), e.getY());
    }
  };
  private Runnable m_reload;
  private boolean m_active;
  /**
   * Each order-book change schedules reload on the event thread.
   */
  private final OrderListener m_orders = entry -> jutils.StringUtils.runOnEventThread(this::reload);

  private class OrdersModel extends CustomTableModel
  {
    public Object getRow(int index) { return index >= 0 && index < m_rows.size() ? m_rows.get(index) : null; }

    public int getRowCount() { return m_rows.size(); }

    public int getColumnCount() { return COLUMNS.length; }

    public String getColumnName(int column) { return Language.get(COLUMNS[column]); }

    public java.util.List getRows() { return m_rows; }

    public Object getValueAt(int row, int column)
    {
      Order o = m_rows.get(row);
      boolean client = o instanceof jclient.ClientOrder;
      switch (column) {
      // Side 2 shows SELL; every other side value shows BUY.
      case 0: return o.getSide() == 2 ? "SELL" : "BUY";
      // Client orders show their total size; other orders show getSize.
      case 1: return client ? ((jclient.ClientOrder) o).getTotalSize() : o.getSize();
      case 2: return o.getContract() == null ? "" : o.getContract().getSymbol();
      // Only a client order of type LIMIT shows LMT and a price; every other order shows MKT with
      // a blank price.
      case 3: return client && ((jclient.ClientOrder) o).getOrderType() == jclient.ClientOrder.LIMIT ? "LMT" : "MKT";
      case 4: return client && ((jclient.ClientOrder) o).getOrderType() == jclient.ClientOrder.LIMIT ? ((jclient.ClientOrder) o).getPrice() : "";
      case 5: return o.getState() == null ? "" : o.getState().name();
      case 6: return o.getFilled();
      // The average price shows only after something has filled; with 0 filled the cell is blank.
      default: return o.getFilled() > 0 ? o.getAveragePrice() : "";
      }
    }
  }

  public DecoratedTitlePanel(Layout layout, TablePage page, DateRangeLabelSource labelSource)
  {
    m_layout = layout;
    m_page = page;
    m_labelSource = labelSource;
    m_table.setName("Orders");
    updateTitle();
  }

  private List<Order> selectedOrders()
  {
    List<Order> orders = new ArrayList<Order>();
    // The view indices are converted to model indices, so cancelling hits the right orders in a
    // sorted table.
    for (int row : m_table.getSelectedRows())
      if (row < m_rows.size())
        orders.add(m_rows.get(m_table.convertRowIndexToModel(row)));
    return orders;
  }

  /** Cancels the orders that still work. */
  public void cancel(List<Order> orders)
  {
    for (Order o : orders)
      if (!o.isInactive())
        ClientConfig.getInstance().cancelOrder(o);
  }

  private void updateTitle()
  {
    String period = m_labelSource == null ? null : m_labelSource.getLabel();
    // With the label "Today" and 3 rows, the title is the translated "Orders" followed by "
    // (Today)  3"; a null label drops the parentheses.
    m_title = Language.get("Orders") + (period == null ? "" : " (" + period + ")") + "  " + m_rows.size();
  }

  /** Shows the orders. */
  public void setRows(List rows)
  {
    List<Order> orders = new ArrayList<Order>();
    for (Object r : rows)
      orders.add(r instanceof OrderEntry ? ((OrderEntry) r).getOrder() : (Order) r);
    m_rows = orders;
    // The model reads m_rows directly, so the new list is in place before the table is told to
    // redraw.
    m_model.fireTableDataChanged();
    updateTitle();
  }

  public List<Order> getOrders() { return new ArrayList<Order>(m_rows); }

  /** The page's title: orders, their period and their number. */
  public String getTitle() { return m_title; }

  /** What loads the rows again when the order book changes. */
  public void setReload(Runnable reload) { m_reload = reload; }

  private void reload()
  {
    if (m_reload != null)
      m_reload.run();
  }

  public Layout getLayout() { return m_layout; }

  public jtable.row.RowModel getRowModel() { return m_page == null ? null : m_page.getRowModel(); }

  public CustomTable getTable() { return m_table; }

  /** An active panel follows the order book. */
  public void setActive(boolean active)
  {
    // Without this guard, a repeated setActive(true) would add the order-book listener twice.
    if (active == m_active)
      return;
    m_active = active;
    if (active)
      ClientConfig.getInstance().getOrderBook().addListener(m_orders);
    else
      ClientConfig.getInstance().getOrderBook().removeListener(m_orders);
  }

  public PanelRegistry getListenerList() { return m_listeners; }

  public void destroy()
  {
    // The order-book listener is removed first, so no reload runs on a destroyed page.
    setActive(false);
    m_rows = new ArrayList<Order>();
    ClientConfig.getInstance().getPageRegistry().unregister(this);
    ClientConfig.getInstance().getPanelManager().getRegistry().unregister(this);
  }
}

package trader.tab;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.ClientConfig;
import jclient.OrderCreator;
import jclient.OrderRequest;
import jclient.Record;

import trader.common.DataSource;

/**
 * An order ticket for a contract, opened from a component of a page: it builds the order (which
 * subclasses complete in configureOrder) and sends it through the session.
 */
public class OrderTicketBase
{
  private final Record m_record;
  private final Component m_parent;

  public OrderTicketBase(Record record, Component parent)
  {
    m_record = record;
    m_parent = parent;
  }

  public Record getRecord() { return m_record; }

  /** The trading tool the ticket comes from: the data source of the page shown where it was opened. */
  public DataSource getTradingTool()
  {
    Window window = m_parent == null ? null : m_parent instanceof Window ? (Window)m_parent : SwingUtilities.getWindowAncestor(m_parent);
    Tabable tab = window instanceof TabWindow ? ((TabWindow)window).getSelectedTab() : null;
    return tab != null && tab.getDataSource() != null ? tab.getDataSource() : DataSource.DEFAULT;
  }

  /** Completes the order before it is sent; a plain ticket adds nothing. */
  public void configureOrder(OrderCreator creator)
  {
  }

  /** Sends an order of the action and quantity for the contract after the submission checks; the session's answer goes to the callback. */
  public OrderCreator submit(String action, int quantity, OrderRequest.Callback callback)
  {
    OrderCreator creator = new OrderCreator(getTradingTool());
    creator.setAction(action);
    creator.setQuantity(quantity);
    configureOrder(creator);
    ClientConfig.getInstance().submitOrder(creator.createRequest(m_record, callback), m_parent);
    return creator;
  }
}

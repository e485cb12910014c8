package feature.blotter;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import feature.destination.DestinationType;

import jattrib.attribs.blotter.OrderRoutedEntityType;

import jclient.ClientConfig;
import jclient.Order;
import jclient.OrderEntry;

import portfolio.DecoratedTitlePanel;

import trader.tab.TabPanel;

/**
 * The panel of a blotter page: it names the blotter's account, instrument and destination, and
 * lists the orders of the session's order book that go to the destination (every order when the
 * blotter has none), following the order book.
 */
public class BlotterView extends TabPanel
{
  private final JLabel m_label = new JLabel();
  private final DestinationType m_destination;
  private final DecoratedTitlePanel m_orders = new DecoratedTitlePanel(null, null, null);

  public BlotterView(BlotterContent content)
  {
    super(new BorderLayout());
    m_destination = content.getDestinationType();
    m_label.setText(content.getId() + (content.getInstrument() != null ? " " + content.getInstrument() : "")
        + (content.getDestinationType() != null ? " " + content.getDestinationType() : ""));
    m_label.setFocusable(true);
    add(m_label, BorderLayout.NORTH);
    add(new JScrollPane(m_orders.getTable()), BorderLayout.CENTER);
    m_orders.setReload(this::load);
    m_orders.setActive(true);
    load();
  }

  private void load()
  {
    List<Order> orders = new ArrayList<Order>();
    for (OrderEntry entry : ClientConfig.getInstance().getOrderBook().getOrders())
      if (m_destination == null || m_destination == OrderRoutedEntityType.toDestinationType(entry.getOrder().getRouting().getEntityType()))
        orders.add(entry.getOrder());
    m_orders.setRows(orders);
  }

  /** Stops following the order book. */
  public void dispose()
  {
    m_orders.setActive(false);
  }

  /** Gives the focus to the blotter once it is shown. */
  public void requestInitialFocus()
  {
    m_label.requestFocusInWindow();
  }
}

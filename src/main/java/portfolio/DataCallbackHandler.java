package portfolio;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientConfig;
import jclient.ClientOrder;
import jclient.Order;
import jclient.OrderEntry;
import jclient.RowSource;

/**
 * The working orders of the session, for an orders panel: of the default order account only, or
 * all of them.
 */
public class DataCallbackHandler implements RowSource
{
  private final boolean m_accountOnly;
  private final OrderFilter m_filter = new OrderAccountFilter();

  /** The working orders of the default order account. */
  public DataCallbackHandler(PortfolioConfig config)
  {
    this(config, true);
  }

  public DataCallbackHandler(PortfolioConfig config, boolean accountOnly)
  {
    m_accountOnly = accountOnly;
  }

  public List getRows()
  {
    List<Order> rows = new ArrayList<Order>();
    for (OrderEntry entry : ClientConfig.getInstance().getOrderBook().getOrders()) {
      Order o = entry.getOrder();
      if (o.isInactive())
        continue;
      if (m_accountOnly && o instanceof ClientOrder && !m_filter.accepts(null, (ClientOrder) o))
        continue;
      rows.add(o);
    }
    return rows;
  }
}

package trader.order;

import java.util.ArrayList;

import jclient.ClientOrder;

/**
 * A list of orders.
 */
@SuppressWarnings("serial")
public class OrderList extends ArrayList<ClientOrder>
{


  /** The order (one the ticket made) of the id; null when the list has none. */
  public jclient.OrderT findById(int id)
  {
    for (ClientOrder o : this)
      if (o instanceof jclient.OrderT && ((jclient.OrderT) o).getId() == id)
        return (jclient.OrderT) o;
    return null;
  }
}

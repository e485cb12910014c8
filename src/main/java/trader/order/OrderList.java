package trader.order;

import java.util.ArrayList;

import jclient.ClientOrder;

/**
 * A list of orders.
 */
@SuppressWarnings("serial")
public class OrderList extends ArrayList<ClientOrder>
{
}

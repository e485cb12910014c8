package trader.order;

import jclient.ClientConfig;

/**
 * The order defaults of the trading windows: the source of chart orders, and the account orders go to.
 */
public class OrderDefaults {
	/** The defaults of orders made in a chart. */
	public static final OrderDefaults CHART = new OrderDefaults(OrderSource.CHART);

	/** The account of new orders: the session's default account. */
	public static final AccountDefault ACCOUNT = new AccountDefault();

	private final OrderSource source;

	private OrderDefaults(OrderSource source) {
		this.source = source;
	}

	public OrderSource getSource() {
		return source;
	}

	/** The default account of new orders. */
	public static class AccountDefault {
		public String get() {
			ClientConfig config = ClientConfig.getInstance();
			return config == null ? null : config.getDefaultAccount();
		}
	}
}

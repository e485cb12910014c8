/*
 * Accepts an order only when its account id matches the default order account, compared with
 * StringUtils.isEqual.
 */
package portfolio;

import jclient.ClientOrder;

import jutils.StringUtils;

class OrderAccountFilter implements OrderFilter {

	@Override
	public boolean accepts(DecoratedTitlePanel dect, ClientOrder order) {
		String account = order.getAccountInfo().getAccountId();
		return StringUtils.isEqual(account, trader.order.OrderDefaults.ACCOUNT.get());
	}
}

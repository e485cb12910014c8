/*
 * Builds the order submenu with an order item and, only when trading actions are not permitted, a
 * cancel item. The cancel field stays null otherwise. Static getters expose both items and the
 * updater to other classes in the package, since the fields are private.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.action.ui2menu.OrderItemsUpdater;
import jclient.action.ui2menu.OrderMenuItemFactory;

import veldaren.TaggedMenu;

import trader.common.Icons;
import trader.common.tag.HeaderTags;

class QuoteMatrixOrderMenu extends TaggedMenu {

	private final JMenuItem orderItem;
	private JMenuItem cancelItem;
	/**
	 * Built by a field initializer before either item is assigned, so it must read the items
	 * through the getters later.
	 */
	private final OrderItemsUpdater actionListener = new SortMenuAdapter(this);

	public QuoteMatrixOrderMenu() {
		super(HeaderTags.ORDER_MENU);
		setIcon(Icons.ORDERS.getIcon());

		orderItem = OrderMenuItemFactory.createOrderItem();
		add(orderItem);
		boolean allowsTradingAction = ConfigHolder.get().getPermissions().allowsTradingAction();
		if (!allowsTradingAction) {
			cancelItem = OrderMenuItemFactory.createCancelItem();
			add(cancelItem);
		}
		addMenuListener(new CcMenuListener(this));
	}

	static JMenuItem getOrderItem(QuoteMatrixOrderMenu menu) {
		return menu.orderItem;
	}
	static JMenuItem getCancelItem(QuoteMatrixOrderMenu menu) {
		return menu.cancelItem;
	}
	static OrderItemsUpdater getActionListener(QuoteMatrixOrderMenu menu) {
		return menu.actionListener;
	}
}

package com.ib.chart.trader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import jclient.ClientContext;
import jclient.OrderCreator;
import jclient.Record;

import ji18n.Language;

import jibtypes.OrderType;

import trader.action.ActionRegistry;
import trader.common.quote.QuoteSource;
import trader.order.OrderSource;

import com.ib.chart.gui.HeaderBar;
import com.ib.chart.gui.SubChartContentPanel;

/**
 * Chart Trader: the order entry beside a chart. It sends orders of the chosen type and size for the
 * chart's contract (or the quote table's selected one) to the trading server, through the order
 * manager; its Buy and Sell actions drive its buttons, the order button bars and the hotkeys.
 */
public class ChartTrader extends JPanel {
	/** The button bars of the trader's orders. */
	public class ButtonBar {
		/** Shows the bars as the chart's settings say. */
		public void update() {
			boolean shown = chart.getSettings().isButtonPanelShown() || chart.getSettings().isShowButtonPanel();
			for (Component bar : orderModel.getButtonBars())
				bar.setVisible(shown);
		}
	}

	/** The trader's actions by name. */
	public class ActionManager {
		public ActionRegistry getRegistry() {
			return registry;
		}
	}

	private final ClientContext client;
	private final SubChartContentPanel chart;
	private final OrderEntryContext entry;
	private final HeaderBar header;
	private final OrderModel orderModel;
	private final ActionRegistry registry = new ActionRegistry();
	private final ActionManager actionManager = new ActionManager();
	private final ButtonBar buttonBar = new ButtonBar();
	private final ChartTraderHotkeys hotkeys;
	private final List<Action> orderActions = new ArrayList<Action>();
	private final SpinnerNumberModel quantity = new SpinnerNumberModel(Integer.valueOf(1), null, Integer.valueOf(1000000), Integer.valueOf(1));
	private final JComboBox<OrderType> orderType = new JComboBox<OrderType>();
	private final JLabel contractLabel = new JLabel();
	private QuoteSource quoteSource;
	private boolean quantityTouched;
	private boolean refreshing;

	public ChartTrader(ClientContext client, SubChartContentPanel chart, OrderEntryContext entry, HeaderBar header) {
		super(new BorderLayout());
		this.client = client;
		this.chart = chart;
		this.entry = entry;
		this.header = header;
		this.orderModel = new OrderModel(entry);
		this.hotkeys = new ChartTraderHotkeys(this);
		orderActions.add(new SideAction("Buy", 'B'));
		orderActions.add(new SideAction("Sell", 'S'));
		for (Action a : orderActions)
			registry.register((String) a.getValue(Action.NAME), a);
		for (OrderType t : orderModel.getOrderTypes())
			orderType.addItem(t);
		orderType.addActionListener(e -> orderModel.setOrderType((OrderType) orderType.getSelectedItem()));
		JSpinner size = new JSpinner(quantity);
		quantity.addChangeListener(e -> {
			if (refreshing)
				return;
			quantityTouched = true;
			entry.setQuantity(quantity.getNumber().intValue());
		});
		JPanel fields = new JPanel(new GridLayout(0, 1, 2, 2));
		fields.add(contractLabel);
		fields.add(new JLabel(Language.get("Quantity")));
		fields.add(size);
		fields.add(new JLabel(Language.get("Order_Type")));
		fields.add(orderType);
		JPanel buttons = new JPanel(new GridLayout(1, 0, 4, 4));
		for (Action a : orderActions)
			buttons.add(new JButton(a));
		add(fields, BorderLayout.NORTH);
		add(buttons, BorderLayout.SOUTH);
		setBorder(BorderFactory.createTitledBorder(Language.get("Chart_Trader")));
		refresh();
	}

	public OrderModel getOrderModel() {
		return orderModel;
	}

	/** The Buy and Sell actions. */
	public List<Action> getOrderActions() {
		return orderActions;
	}

	public ChartTraderHotkeys getHotkeys() {
		return hotkeys;
	}

	public ActionManager getActionManager() {
		return actionManager;
	}

	public ButtonBar getButtonBar() {
		return buttonBar;
	}

	/** Orders go for the source's contract when it has one. */
	public void setQuoteSource(QuoteSource source) {
		quoteSource = source;
		if (source != null)
			source.addQuoteListener(this::refresh);
	}

	/** The contract orders go for: the quote table's selected one, else the chart's. */
	public Record getContract() {
		Record quote = quoteSource == null ? Record.EMPTY : quoteSource.getQuote();
		return Record.isEmpty(quote) ? entry.getContract() : quote;
	}

	/** Shows the contract and enables the order actions when it can be traded. */
	public void refresh() {
		Record contract = getContract();
		contractLabel.setText(Record.isEmpty(contract) ? "" : contract.getSymbol());
		if (!quantityTouched && !Record.isEmpty(contract)) {
			refreshing = true;
			quantity.setValue(entry.getQuantity());
			refreshing = false;
		}
		boolean tradable = !Record.isEmpty(contract) && client.getPermissions().allowsTradingAction();
		for (Action a : orderActions)
			a.setEnabled(tradable);
	}

	/** Sends an order of the type and size for the contract: 'B' buys, 'S' sells; a refusal shows in the chart's error strip. */
	public void placeOrder(char side) {
		Record contract = getContract();
		if (Record.isEmpty(contract))
			return;
		OrderCreator creator = new OrderCreator(OrderSource.CHART);
		creator.setAction(side);
		creator.setOrderType(orderModel.getOrderType());
		creator.setQuantity(quantity.getNumber().intValue());
		jclient.ClientConfig.getInstance().getOrderManager().submit(contract, creator, message -> chart.showError(message, null));
	}

	/** Keeps the order size the user set as the chart's order entry size. */
	public void saveState() {
		if (quantityTouched)
			entry.setQuantity(quantity.getNumber().intValue());
	}

	public void activate() {
		requestFocusInWindow();
	}

	public void updateLayout() {
		revalidate();
	}

	public void updateDisplaySettings() {
		refresh();
		repaint();
	}

	public HeaderBar getHeader() {
		return header;
	}

	/** Buys or sells. */
	private class SideAction extends AbstractAction {
		private final char side;

		SideAction(String key, char side) {
			super(Language.get(key));
			this.side = side;
		}

		public void actionPerformed(ActionEvent e) {
			placeOrder(side);
		}
	}
}

package com.ib.chart.trader.gui;

import java.awt.FlowLayout;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

import com.ib.chart.trader.OrderModel;

/**
 * The order buttons below a chart: one per order action (Buy, Sell) in the model's order type.
 */
public class OrderButtonPanel extends JPanel {
	private final OrderModel model;
	private final List orderTypes;
	private final List<Action> actions;

	public OrderButtonPanel(OrderModel model, List orderTypes, List<Action> actions) {
		super(new FlowLayout(FlowLayout.LEFT, 4, 2));
		this.model = model;
		this.orderTypes = orderTypes;
		this.actions = actions;
		model.addButtonBar(this);
		rebuild();
	}

	/** Makes the buttons anew. */
	public void rebuild() {
		removeAll();
		for (Action a : actions)
			add(new JButton(a));
		revalidate();
	}

	/** Shows the order type on the buttons' tooltips. */
	public void refresh() {
		for (int i = 0; i < getComponentCount(); i++)
			if (getComponent(i) instanceof JButton)
				((JButton) getComponent(i)).setToolTipText(String.valueOf(model.getOrderType()));
		repaint();
	}

	public List getOrderTypes() {
		return orderTypes;
	}

	public void dispose() {
		model.removeButtonBar(this);
		removeAll();
	}
}

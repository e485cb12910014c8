/*
 * Shows a contract's symbol and name and its last price as two labels in a left-aligned row.
 * Subclasses supply the contract. init must run to add the labels. refresh reads the contract
 * again and resets both texts, and setValid calls it.
 */
package com.ib.chart.charting;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.Record;

/**
 * A header that names a contract and shows its last price; it is marked red when invalid.
 */
public abstract class ContractHeaderPanel extends JPanel {
	private final JLabel name = new JLabel();
	private final JLabel price = new JLabel();
	private boolean valid = true;

	protected ContractHeaderPanel() {
		super(new FlowLayout(FlowLayout.LEFT, 6, 0));
	}

	/** The contract the header names. */
	protected abstract Record getContract();

	public void init() {
		add(name);
		add(price);
	}

	public void refresh() {
		Record contract = getContract();
		name.setText(Record.isEmpty(contract) ? "" : contract.getSymbol() + "  " + contract.getName());
		double last = Record.isEmpty(contract) ? Double.MAX_VALUE : contract.getLast();
		// The price is blank for an empty contract, which was given Double.MAX_VALUE as a marker,
		// and for a last of 0; a last of 12.5 shows "12.5".
		price.setText(last == Double.MAX_VALUE || last == 0 ? "" : String.valueOf(last));
		// An invalid header turns the name red.
		name.setForeground(valid ? getForeground() : Color.red);
	}

	public void setValid(boolean valid) {
		this.valid = valid;
		refresh();
	}

	public boolean isValidContract() {
		return valid;
	}

	public void stopEditing() {
	}

	public boolean isEditing() {
		return false;
	}

	public void dispose() {
		removeAll();
	}
}

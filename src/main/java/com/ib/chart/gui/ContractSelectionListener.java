/*
 * Passes a quote element's contract to the chart's updateContract when the element is selected in
 * the contract combo box; other item types and elements without a record are ignored.
 */
package com.ib.chart.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import trader.configuration.data.QuoteElement;

import veldaren.contract.ContractComboBox;

/**
 * Shows the contract picked in a chart's contract editor in the chart.
 */
class ContractSelectionListener implements ItemListener {
	final ChartContainerPanel owner;
	final ContractComboBox editor;

	ContractSelectionListener(ChartContainerPanel owner, ContractComboBox editor) {
		this.owner = owner;
		this.editor = editor;
	}

	/**
	 * A combo box fires DESELECTED for the old item before SELECTED for the new one, so only
	 * SELECTED events carry the contract to show.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED && e.getItem() instanceof QuoteElement
				&& ((QuoteElement) e.getItem()).getRecord() != null)
			owner.updateContract(((QuoteElement) e.getItem()).getRecord());
	}
}

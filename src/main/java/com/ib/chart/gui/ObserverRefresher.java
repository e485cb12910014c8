package com.ib.chart.gui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import com.ib.chart.charting.ContractHeaderPanel;

import veldaren.contract.ContractComboBox;

/**
 * The contract editor of a chart with its contract header beside it.
 */
class ObserverRefresher extends JPanel {
	ObserverRefresher(ContractComboBox editor, ContractHeaderPanel header) {
		super(new BorderLayout(4, 0));
		add(editor, BorderLayout.WEST);
		add(header, BorderLayout.CENTER);
	}
}

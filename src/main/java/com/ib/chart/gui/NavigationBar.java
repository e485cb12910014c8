package com.ib.chart.gui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

import ji18n.Language;

import com.ib.chart.charting.ChartraDataPanel;

/**
 * The navigation below a chart: a scroll bar over the chart's bars (the visible ones are its thumb) and a
 * button that goes to the latest bars.
 */
public class NavigationBar extends JPanel {
	private final JScrollBar scrollBar;

	public NavigationBar(final ChartraDataPanel chart) {
		super(new BorderLayout());
		scrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
		scrollBar.setModel(chart.getRangeModel());
		scrollBar.addAdjustmentListener(e -> {
			if (chart.getTradingAxis() != null)
				chart.getTradingAxis().applyCurrentState();
		});
		JButton now = new JButton(Language.get("Go_To_Now"));
		now.setFocusable(false);
		now.addActionListener(e -> chart.goToNow());
		add(scrollBar, BorderLayout.CENTER);
		add(now, BorderLayout.EAST);
	}
}

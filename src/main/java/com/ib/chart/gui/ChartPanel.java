package com.ib.chart.gui;

import javax.swing.JPanel;

/**
 * The panel of a chart window handle that holds its charts.
 */
public class ChartPanel extends JPanel {
}

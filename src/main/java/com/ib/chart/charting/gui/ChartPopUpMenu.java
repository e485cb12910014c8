package com.ib.chart.charting.gui;

import javax.swing.JPopupMenu;

/**
 * The view of a chart window handle: its popup menu.
 */
public class ChartPopUpMenu extends JPopupMenu {
}

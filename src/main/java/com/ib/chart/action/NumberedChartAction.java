/*
 * Base for chart-number actions. The label is chartIndex as text, and the icon shows whether this
 * is the selected chart: for example, selectedIndex 2 with chartIndex 2 uses
 * CHART_SELECTED_TOOLTIP.
 */
package com.ib.chart.action;

import trader.action.BaseAction;
import trader.common.Icons;

public abstract class NumberedChartAction extends BaseAction {
  protected final int chartIndex;
  final ActiveListener owner;
  protected NumberedChartAction(ActiveListener owner, int selectedIndex, int chartIndex) {
    super("" + chartIndex, selectedIndex == chartIndex ? Icons.CHART_SELECTED_TOOLTIP : Icons.CHART_SELECT_TOOLTIP);
    this.owner = owner;
    this.chartIndex = chartIndex;
  }
}

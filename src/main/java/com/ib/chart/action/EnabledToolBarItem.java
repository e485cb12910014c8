/*
 * A toolbar item whose enabled state is recomputed from ChartingRules for the owner's window every
 * time its preferred size is set.
 */
package com.ib.chart.action;

import java.awt.Dimension;

import com.ib.chart.charting.ChartingRules;

import trader.action.ToolBarContext;
import trader.action.ToolBarItem;

class EnabledToolBarItem extends ToolBarItem {
  final WindowStateListener owner;
  EnabledToolBarItem(WindowStateListener owner, String tooltipText, ToolBarContext context) {
    super(tooltipText, context);
    this.owner = owner;
  }
  @Override
  public void setPreferredSize(Dimension size) {
    super.setPreferredSize(size);
    // Runs after the superclass call, so each resize re-evaluates the rule against the window's
    // current state.
    setEnabled(ChartingRules.isEnabledFor(WindowStateListener.getWindowOf(owner)));
  }
}

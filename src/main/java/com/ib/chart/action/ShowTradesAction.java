/*
 * When fired, calls onShowTrades on the owner's chart window. The tag alone configures the action
 * through BaseAction.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.Tag;

class ShowTradesAction extends BaseAction {
  final ChartActionHandler owner;
  ShowTradesAction(ChartActionHandler owner, Tag tag) {
    super(tag);
    this.owner = owner;
  }
  @Override
  public void performAction(ActionEvent e) {
    ChartActionHandler.getChartWindow(owner).onShowTrades();
  }
}

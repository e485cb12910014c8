/*
 * Flips the enabled state of the owner's chart window setting and then refreshes the window. For
 * example, a setting that is enabled becomes disabled.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import belvalio.chart.ChartWindowSetting;

import trader.action.BaseAction;

class ToggleWindowSettingAction extends BaseAction {
  final ChartActionHandler owner;
  ToggleWindowSettingAction(ChartActionHandler owner, String title) {
    super(title);
    this.owner = owner;
  }
  @Override
  public void performAction(ActionEvent e) {
    ChartWindowSetting windowSetting = ChartActionHandler.getChartWindow(owner).getChartWindowSetting();
    windowSetting.setEnabled(!ChartActionHandler.getChartWindow(owner).getChartWindowSetting().isEnabled());
    // The refresh follows the flip so the window reflects the new value.
    ChartActionHandler.getChartWindow(owner).refreshWindow();
  }
}

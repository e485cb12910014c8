/*
 * Pairs a localized bar width label with the owner's bar width increase action as first and
 * decrease action as second, and reports itself as stepped.
 */
package com.ib.chart.action;

import ji18n.Language;

import trader.action.UiAction;

class BarWidthOption implements ChartOption {
  final ChartActionHandler owner;
  BarWidthOption(ChartActionHandler owner) {
    this.owner = owner;
  }
  public String getLabel() {
    return Language.get("Bar_Width");
  }
  public UiAction getFirstAction() {
    return owner.getBarWidthIncrease();
  }
  public UiAction getSecondAction() {
    return owner.getBarWidthDecrease();
  }
  public boolean isStepped() {
    return true;
  }
}

/*
 * Pairs a localized axis-label font size label with the owner's font increase action as first and
 * decrease action as second, and reports itself as stepped.
 */
package com.ib.chart.action;

import ji18n.Language;

import trader.action.UiAction;

class AxisFontOption implements ChartOption {
  final ChartActionHandler owner;
  AxisFontOption(ChartActionHandler owner) {
    this.owner = owner;
  }
  public String getLabel() {
    return Language.get("Axis_Label_Font_Size");
  }
  public UiAction getFirstAction() {
    return owner.getAxisFontIncrease();
  }
  public UiAction getSecondAction() {
    return owner.getAxisFontDecrease();
  }
  public boolean isStepped() {
    return true;
  }
}

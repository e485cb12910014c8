/*
 * Pairs a localized right edge buffer label with the owner's buffer increase action as first and
 * decrease action as second, and reports itself as stepped.
 */
package com.ib.chart.action;

import ji18n.Language;

import trader.action.UiAction;

class RightEdgeBufferOption implements ChartOption {
  final ChartActionHandler owner;
  RightEdgeBufferOption(ChartActionHandler owner) {
    this.owner = owner;
  }
  public String getLabel() {
    return Language.get("Right_Edge_Buffer");
  }
  public UiAction getFirstAction() {
    return owner.getRightEdgeIncrease();
  }
  public UiAction getSecondAction() {
    return owner.getRightEdgeDecrease();
  }
  public boolean isStepped() {
    return true;
  }
}

/*
 * Pairs a localized zoom label with the owner's zoom-in action as first and zoom-out action as
 * second, and reports itself as not stepped.
 */
package com.ib.chart.action;

import ji18n.Language;

import trader.action.UiAction;

class ZoomOptionItem implements ChartOption {
  final ChartActionHandler owner;
  ZoomOptionItem(ChartActionHandler owner) {
    this.owner = owner;
  }
  public String getLabel() {
    return Language.get("Zoom");
  }
  public UiAction getFirstAction() {
    return owner.getZoomInAction();
  }
  public UiAction getSecondAction() {
    return owner.getZoomOutAction();
  }
  public boolean isStepped() {
    return false;
  }
}

/*
 * Pairs a localized quote zone font size label with the owner's font increase action as first and
 * decrease action as second, and reports itself as not stepped.
 */
package com.ib.chart.action;

import ji18n.Language;

import trader.action.UiAction;

class QuoteZoneFontOption implements ChartOption {
  final ChartActionHandler owner;
  QuoteZoneFontOption(ChartActionHandler owner) {
    this.owner = owner;
  }
  public String getLabel() {
    return Language.get("Quote_Zone_Font_Size");
  }
  public UiAction getFirstAction() {
    return owner.getQuoteZoneFontIncrease();
  }
  public UiAction getSecondAction() {
    return owner.getQuoteZoneFontDecrease();
  }
  public boolean isStepped() {
    return false;
  }
}

package com.ib.chart.action;

import trader.action.UiAction;

/**
 * A labelled pair of actions, such as increase and decrease of a setting.
 */
interface ChartOption {
  String getLabel();

  /**
   * Implementations return the increase or zoom-in action first, and the decrease or zoom-out
   * action second.
   */
  UiAction getFirstAction();

  UiAction getSecondAction();

  boolean isStepped();
}

/*
 * Chart action whose requiredMode reports TRADING. Apart from that it keeps ChartAction's
 * behaviour, and both constructors simply pass through to the superclass.
 */
package com.ib.chart.action;

import jclient.ApplicationMode;

import cybezo.settings.ChartAction;

import trader.common.IconResource;

class ChartActionConstants$1 extends ChartAction {
   ChartActionConstants$1() {
   }

   ChartActionConstants$1(int id, String propertyName, IconResource category, String description) {
      super(id, propertyName, category, description);
   }

   @Override
   public ApplicationMode requiredMode() {
      return ApplicationMode.TRADING;
   }
}

/*
 * Chart action that reports itself as not a drop-down. The four-argument constructor passes a null
 * menu tooltip to the five-argument one, which hands everything to ChartAction.
 */
package com.ib.chart.action;

import cybezo.settings.ChartAction;

import trader.common.IconResource;

/**
 * Chart action kept off the toolbar.
 */
class NonToolBarAction extends ChartAction {
   public NonToolBarAction() {
   }

   public NonToolBarAction(int id, String propertyName, IconResource category, String description) {
      this(id, propertyName, category, description, null);
   }

   public NonToolBarAction(int id, String propertyName, IconResource category, String description, String menuTooltip) {
      super(id, propertyName, category, description, menuTooltip);
   }

   @Override
   public boolean isDropdown() {
      return false;
   }
}

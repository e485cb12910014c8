/*
 * Chart action that acts as a selectable drop-down header. It never matches or finds a
 * TraderAction, so ChartToolbarSelector's resolveItem never maps a button to it. Its toolbar
 * control is built by the action group registered under the same key, and toString shows the
 * translated key.
 */
package com.ib.chart.action;

import cybezo.settings.ActionRegistry;
import cybezo.settings.ChartAction;

import ji18n.Language;

import jtoolbar.ToolbarEntry;

import jxmlable.DontObfuscate;

import trader.action.ActionGroup;
import trader.action.TraderAction;
import trader.common.IconResource;

/**
 * Chart action used as a dropdown menu header.
 */
class ListChartAction extends ChartAction implements DontObfuscate {
   public ListChartAction() {
   }

   public ListChartAction(int id, String propertyName, IconResource category, String menuTooltip) {
      super(id, propertyName, category, null, menuTooltip);
   }

   @Override
   public boolean isDropdown() {
      return true;
   }

   @Override
   public boolean isSelectable() {
      return true;
   }

   @Override
   public TraderAction findAction(Object source) {
      return null;
   }

   @Override
   public boolean matches(TraderAction action) {
      return false;
   }

   @Override
   public String toString() {
      return Language.translate(this.getKey());
   }

   @Override
   public ToolbarEntry createToolbarButton(ActionRegistry registry) {
      ToolbarEntry entry = null;
      // With the flag false, a key with no registered group yields null rather than an entry.
      ActionGroup group = registry.find(this.getKey());
      if (ChartActionHandler.bypassFlag || group != null) {
         entry = group.createToolbarItem();
      }

      return entry;
   }
}

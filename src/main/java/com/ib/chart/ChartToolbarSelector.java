/*
 * Toolbar selector that offers every chart action and starts with the time-sales action in the
 * default section. resolveItem turns toolbar entries and chart toolbar items back into their chart
 * action. The insert, remove and move callbacks do nothing, and getItemIndex reports 0 for any
 * component.
 */
package com.ib.chart;

import feature.selector.SelectorDefaults;
import feature.selector.ToolbarSelector;

import javax.swing.JComponent;

import jclient.ClientConfig;

import cybezo.settings.ChartAction;
import cybezo.settings.ChartToolbarItem;

import jtoolbar.ToolbarEntry;

import trader.action.TraderAction;

import com.ib.chart.action.ChartActions;

public class ChartToolbarSelector extends ToolbarSelector {
   @Override
   public Object[] getToolbarItems() {
      return ChartActions.allActions;
   }

   @Override
   public void onItemInserted(JComponent component, Object item) {
   }

   @Override
   public void onItemRemoved(JComponent component, Object item) {
   }

   @Override
   public void onItemMoved(JComponent component, Object item, int position) {
   }

   @Override
   public int getItemIndex(JComponent component) {
      return 0;
   }

   public ChartToolbarSelector(ClientConfig config) {
      super(config, false);
      // initialize runs only after the superclass has been set up with the config and false.
      this.initialize();
   }

   @Override
   public void addDefaultItem() {
      this.addItem(SelectorDefaults.DEFAULT_SECTION, ChartActions.timeSales);
   }

   @Override
   protected Object resolveItem(Object item) {
      // With the flag at zero, a ToolbarEntry whose button holds a TraderAction resolves to the
      // first ChartAction in allActions whose matches accepts it. Failing that, a ChartToolbarItem
      // resolves to its chart action, and anything else is returned as given.
      int flag = ChartWindow.bypassFlag;
      boolean matches = item instanceof ToolbarEntry;
      if (flag == 0) {
         if (matches) {
            ToolbarEntry entry = (ToolbarEntry)item;
            if (entry.getButton() != null && entry.getButton().getAction() instanceof TraderAction) {
               TraderAction action = (TraderAction)entry.getButton().getAction();
               ChartAction[] actions = ChartActions.allActions;
               int count = actions.length;

               for (int i = 0; i < count; i++) {
                  ChartAction candidate = actions[i];
                  if (candidate.matches(action)) {
                     return candidate;
                  }
               }
            }
         }

         matches = item instanceof ChartToolbarItem;
      }

      if (matches) {
         return ((ChartToolbarItem)item).getChartAction();
      }

      return item;
   }
}

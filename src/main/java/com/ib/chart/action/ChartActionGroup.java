/*
 * Base action group whose item list is built lazily. The first getItems call creates the list,
 * wraps it in an unmodifiable view and runs the subclass's buildItems, which fills it through
 * addItem. Later calls return that same view. setGroupEnabled stores the flag and pushes it to
 * every item already built.
 */
package com.ib.chart.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import trader.action.ActionGroup;
import trader.action.CloseAction;

abstract class ChartActionGroup implements ActionGroup {
   private boolean enabled = true;
   private List items;
   private List itemsView;

   protected abstract void buildItems();

   public List getItems() {
      List result = this.items;
      if (!ChartActionHandler.bypassFlag) {
         if (result == null) {
            // The view is created before buildItems runs, so items added there appear in it.
            // addItem needs items to exist, so it works only during or after this first build.
            this.items = new ArrayList();
            this.itemsView = Collections.unmodifiableList(this.items);
            this.buildItems();
         }

         result = this.itemsView;
      }

      return result;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setGroupEnabled(boolean enabled) {
      boolean flag = ChartActionHandler.bypassFlag;
      this.enabled = enabled;
      List list = this.items;
      if (!flag) {
         // Before the first getItems call, only the flag is stored.
         if (list == null) {
            return;
         }

         list = this.items;
      }

      for (CloseAction action : (List<CloseAction>)list) {
         action.setEnabled(enabled);
         if (flag) {
            break;
         }
      }

   }

   public boolean isItemVisible(int index) {
      return false;
   }

   protected void addItem(CloseAction action) {
      this.items.add(action);
   }

   protected void clearItems() {
      List list = this.items;
      if (ChartActionHandler.bypassFlag || list != null) {
         list = this.items;
         list.clear();
      }

   }
}

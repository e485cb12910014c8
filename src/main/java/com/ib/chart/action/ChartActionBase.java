/*
 * Base for chart toolbar actions. Each carries a fixed position index, builds its own toolbar
 * component, and routes any action event to performAction, which does nothing unless a subclass
 * overrides it.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;

import pelbetec.HotkeyMgr;

import jtoolbar.ToolbarComponentFactory;

import trader.action.IconAction;
import trader.common.IconResource;

public abstract class ChartActionBase extends IconAction implements ToolbarComponentFactory {
   /**
    * Shared zero-length array passed to toArray so that a list's contents come back typed as
    * ChartActionBase.
    */
   public static final ChartActionBase[] EMPTY = new ChartActionBase[0];
   private final int index;

   public int getIndex() {
      return this.index;
   }

   public ChartActionBase(String name, IconResource icon, int index) {
      super(name, icon);
      this.index = index;
   }

   public Class getComponentClass() {
      return null;
   }

   public JComponent createComponent(HotkeyMgr hotkeyMgr, boolean toolbar) {
      // Both arguments are ignored; the component is built with true every time.
      return this.createToolbarComponent(true);
   }

   @Override
   public void onAction(ActionEvent event) {
      this.performAction();
   }

   public void performAction() {
   }
}

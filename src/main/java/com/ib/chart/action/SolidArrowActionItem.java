/*
 * Solid-arrow item: performAction stores SOLID as the window's arrow type and moves the group's
 * selection, and with it the group's icons, to this item's index. It then asks the window to add
 * an arrow.
 */
package com.ib.chart.action;

import belvalio.chart.TwsChartAnnotation$ArrowType;

import trader.common.IconResource;

class SolidArrowActionItem extends ChartActionBase {
   final int itemIndex;
   final ArrowActionGroup group;

   SolidArrowActionItem(ArrowActionGroup group, String name, IconResource icon, int index, int itemIndex) {
      super(name, icon, index);
      this.group = group;
      this.itemIndex = itemIndex;
   }

   @Override
   public void performAction() {
      ArrowActionGroup.getChartWindow(this.group).getTwsSettings().setArrowType(TwsChartAnnotation$ArrowType.SOLID);
      this.group.setSelectedIndex(this.itemIndex);
      ArrowActionGroup.getChartWindow(this.group).onAddArrow();
   }
}

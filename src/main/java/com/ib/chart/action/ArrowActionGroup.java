/*
 * Action group for adding chart arrows, holding one line-arrow item and one solid-arrow item that
 * buildItems creates lazily. Each item's position comes from its arrow type's ordinal minus one.
 * The default selection is derived the same way from the window's current TWS arrow setting. The
 * items reach the window through getChartWindow to store their type and start an arrow.
 */
package com.ib.chart.action;

import com.ib.chart.ChartWindowHandle;

import ji18n.Language;

import belvalio.chart.TwsChartAnnotation$ArrowType;

import trader.common.Icons;
import trader.common.tag.HeaderTags;

/**
 * Action group representing arrow-related chart toolbar actions.
 */
class ArrowActionGroup extends ChartToolbarActionGroup {
   public static final String id = HeaderTags.ARROW_GROUP.getId();
   private final ChartWindowHandle chartWindow;

   public ArrowActionGroup(ChartWindowHandle chartWindow) {
      this.chartWindow = chartWindow;
   }

   @Override
   protected void buildItems() {
      int lineIndex = indexOf(TwsChartAnnotation$ArrowType.LINE);
      this.addItem(new ArrowActionItem(this, HeaderTags.LINE_ARROW.getLabel(), Icons.LINE_ARROW, lineIndex, lineIndex));
      int solidIndex = indexOf(TwsChartAnnotation$ArrowType.SOLID);
      this.addItem(new SolidArrowActionItem(this, HeaderTags.SOLID_ARROW.getLabel(), Icons.SOLID_ARROW, solidIndex, solidIndex));
   }

   @Override
   protected String getGroupName() {
      return "Add_Arrow";
   }

   @Override
   protected int getDefaultIndex() {
      return indexOf(this.chartWindow.getTwsSettings().getArrowType());
   }

   @Override
   protected String getDescription() {
      return Language.translate(this.getGroupName());
   }

   private static int indexOf(TwsChartAnnotation$ArrowType type) {
      // Example: ordinal 1 gives index 0 and ordinal 2 gives index 1. A type at ordinal 0 yields
      // -1, which createButton and createToolbarItem replace with 0.
      return type.ordinal() - 1;
   }

   static ChartWindowHandle getChartWindow(ArrowActionGroup group) {
      return group.chartWindow;
   }
}

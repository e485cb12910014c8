/*
 * Chart-type group offering default, candle and OHLC items at positions 0, 1 and 2, shown on the
 * toolbar as one menu that lists all three. The default index is read from the chart type of the
 * window's main pane style. refreshSelection pushes that index back into every recorded control.
 */
package com.ib.chart.action;

import com.ib.chart.ChartWindowHandle;
import com.ib.chart.charting.gui.ChartStyle;

import ji18n.Language;

import jtoolbar.ToolbarComponentFactory;
import jtoolbar.ToolbarEntry;

import trader.action.ToolbarItems;
import trader.common.IconResource;
import trader.common.Icons;
import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;

class ChartTypeActionGroup extends ChartToolbarActionGroup {
   /**
    * Both are set in the static block from the DEFAULT_TYPE tag: id is its id and title is the
    * translated id.
    */
   public static final String id;
   public static final String title;
   private final ChartWindowHandle chartWindow;

   @Override
   protected String getGroupName() {
      return id;
   }

   @Override
   protected String getDescription() {
      return title;
   }

   public ChartTypeActionGroup(ChartWindowHandle chartWindow) {
      this.chartWindow = chartWindow;
   }

   @Override
   protected void buildItems() {
      this.addItem(new DefaultChartTypeAction(this, HeaderTags.DEFAULT_TYPE.getLabel(), Icons.DEFAULT_CHART, 0));
      this.addItem(new CandleChartTypeAction(this, HeaderTags.CANDLE_TYPE.getLabel(), Icons.CANDLE_CHART, 1));
      this.addItem(new OhlcChartTypeAction(this, HeaderTags.OHLC_TYPE.getLabel(), Icons.OHLC_CHART, 2));
   }

   @Override
   protected ToolbarEntry buildToolbarItem(IconResource icon) {
      // toArray with the empty array yields a ChartActionBase array holding the three items in the
      // order added.
      return ToolbarItems.createMenuItem(this.getDescription(), (ToolbarComponentFactory[])this.getItems().toArray(ChartActionBase.EMPTY), this);
   }

   @Override
   public int getDefaultIndex() {
      boolean flag = ChartActionHandler.bypassFlag;

      int index;
      try {
         // Maps the style's type by identity: OHLC gives 2, candle gives 1, default gives 0, and
         // any other type gives -1. Any exception on the way, such as from a null model or pane,
         // gives 0 instead.
         ChartStyle style = this.chartWindow.getChartModel().getMainPane().getStyle();
         Tag type = style.getChartType();
         Tag expected = HeaderTags.OHLC_TYPE;
         if (!flag) {
            if (type == expected) {
               return 2;
            }

            type = style.getChartType();
            expected = HeaderTags.CANDLE_TYPE;
         }

         if (!flag) {
            if (type == expected) {
               return 1;
            }

            type = style.getChartType();
            expected = HeaderTags.DEFAULT_TYPE;
         }

         if (type == expected) {
            index = 0;
            if (!flag) {
               return index;
            }
         }

         index = -1;
      } catch (Exception e) {
         index = 0;
      }

      return index;
   }

   public void refreshSelection() {
      // A -1 here leaves the current selection as it is, because setSelectedIndex returns on a
      // negative index when the flag is false.
      this.setSelectedIndex(this.getDefaultIndex());
   }

   static ChartWindowHandle getChartWindow(ChartTypeActionGroup group) {
      return group.chartWindow;
   }

   static {
      id = HeaderTags.DEFAULT_TYPE.getId();
      title = Language.translate(id);
   }
}

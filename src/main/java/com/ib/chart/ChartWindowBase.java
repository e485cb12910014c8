/*
 * Base implementation of ChartWindowHandle in which every method is inert: void methods do
 * nothing, boolean methods report false and every object getter returns null. Subclasses override
 * just what they need, as DefaultChartWindow does with getConfig alone. Code holding such a handle
 * must therefore expect null from any getter that was not overridden.
 */
package com.ib.chart;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.gui.ChartPopUpMenu;
import com.ib.chart.gui.ChartOverlay;
import com.ib.chart.gui.ChartPanel;
import com.ib.chart.gui.ToolbarManager;
import com.ib.chart.action.ChartActionHandler;
import com.ib.chart.subchart.Subchart;

import javax.swing.JFrame;

import cybezo.settings.ChartWindowConfig;

import belvalio.AbstractContent;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

public abstract class ChartWindowBase implements ChartWindowHandle {
   public void onActiveChanged(boolean active) {
   }

   public void applySettings() {
   }

   public void onUpdate() {
   }

   /**
    * A window built on this base alone never reports ready until a subclass overrides this.
    */
   public boolean isReady() {
      return false;
   }

   public ChartWindowConfig getConfig() {
      return null;
   }

   public void onSaveChartTemplate() {
   }

   public void onSaveChartTemplateAs() {
   }

   public TwsChartSettings getTwsSettings() {
      return null;
   }

   public String getTitle() {
      return null;
   }

   public boolean isDirty() {
      return false;
   }

   public ChartPanel getPanel() {
      return null;
   }

   public boolean isCrosshairEnabled() {
      return false;
   }

   public boolean isHotButtonsShown() {
      return false;
   }

   public void onShowHotButtons() {
   }

   public void onToggleCrosshair() {
   }

   public void onAddArrow() {
   }

   public ToolbarManager getToolbarManager() {
      return null;
   }

   public void onDispose() {
   }

   public ChartActionHandler getActionHandler() {
      return null;
   }

   public void refreshView() {
   }

   public AbstractContent getContent() {
      return null;
   }

   public ChartPopUpMenu getChartView() {
      return null;
   }

   /**
    * ChartTypeActionGroup reads the main pane through this; there, the exception a null model
    * leads to is turned into index 0.
    */
   public ChartModel getChartModel() {
      return null;
   }

   public void onShowTrades() {
   }

   public void reset() {
   }

   public ChartOverlay getOverlay() {
      return null;
   }

   public void clearView() {
   }

   public JFrame getFrame() {
      return null;
   }

   public void onTitleChanged(String title) {
   }

   public Subchart getSubChart() {
      return null;
   }

   public ChartWindowSetting getSettings() {
      return null;
   }
}

package trader.common.ui;

import feature.group.GroupedWindow;

import java.awt.Component;

import solleza.DataProvider;

/**
 * A chart window as its watermark sees it: the component whose root pane shows the watermark, the
 * window whose link group the watermark names, and the chart's data.
 */
public interface ChartWindow
{
  Component getComponent();

  GroupedWindow getGroupedWindow();

  DataProvider getDataProvider();

  /** True when the chart shows no watermark at all. */
  boolean isWatermarkDisabled();
}

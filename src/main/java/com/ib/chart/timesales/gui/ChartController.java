package com.ib.chart.timesales.gui;

import javax.swing.event.TableModelListener;

import cybezo.settings.ChartWindowConfig;

/**
 * Runs the chart of a time and sales window: while active the chart draws the window's rows again
 * as they change.
 */
public class ChartController
{
  private final ChartControlPanel panel;
  private final ChartWindowConfig chartConfig;
  private final TimeSalesWindow window;
  private final TableModelListener redraw;
  private boolean active;

  public ChartController(ChartControlPanel panel, ChartWindowConfig chartConfig, TimeSalesWindow window)
  {
    this.panel = panel;
    this.chartConfig = chartConfig;
    this.window = window;
    this.redraw = e -> {
      if (active)
        panel.repaint();
    };
    Parts.of(window).controller = this;
  }

  public boolean isActive() { return active; }

  /** Starts or stops the chart; started, it draws at once. */
  public void setActive(boolean active)
  {
    this.active = active;
    TimeSalesTableModel model = Parts.of(window).model;
    if (model != null) {
      model.removeTableModelListener(redraw);
      if (active)
        model.addTableModelListener(redraw);
    }
    panel.repaint();
  }

  /** The chart draws the window's range. */
  public void requestChart()
  {
    if (!active)
      setActive(true);
    panel.repaint();
  }

  public void updateLayout()
  {
    panel.revalidate();
    panel.repaint();
  }

  public void dispose()
  {
    setActive(false);
  }
}

package com.ib.chart.charting.rendering;

/**
 * The drawing of a chart kept in step with the time and sales window it opened: the window shows
 * the chart's range.
 */
public interface RenderSync extends ChartRenderer
{
}

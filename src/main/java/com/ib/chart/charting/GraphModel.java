package com.ib.chart.charting;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * The model of a chart that an axis drives: loading more data when scrolled forward, paging, and the axis
 * being dragged.
 */
public class GraphModel {
	/** The view the model is shown in. */
	public interface View {
		Component getParentComponent();
	}

	/** The chart whose main content holds the info bar. */
	public interface Chart {
		MainContent getMainContent();
	}

	/** The content of a chart with its info bar. */
	public interface MainContent {
		InfoBar getInfoBar();
	}

	/** The info bar above a chart. */
	public interface InfoBar {
		JComponent getComponent();
	}

	private final ChartraDataPanel chart;
	private final View view;
	private boolean paging = true;
	private boolean dragging;

	public GraphModel(ChartraDataPanel chart) {
		this.chart = chart;
		this.view = () -> chart;
	}

	/** Loads the data when the chart has none. */
	public void ensureDataLoaded() {
		if (!chart.isDataLoaded())
			chart.reloadData();
	}

	public void setPaging(boolean paging) {
		this.paging = paging;
	}

	public void beginAxisDrag() {
		dragging = true;
	}

	public void endAxisDrag() {
		dragging = false;
	}

	public boolean isDragging() {
		return dragging;
	}

	public View getView() {
		return view;
	}

	public Chart getChart() {
		return () -> () -> () -> chart;
	}

	/** Whether the range from min to max holds no time. */
	public static boolean isEmptyRange(long min, long max) {
		return max <= min;
	}
}

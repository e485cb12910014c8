package com.ib.chart.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

/**
 * The graphs of a subchart's settings; its listeners hear when graphs are added, changed or removed.
 */
public class GraphRegistry {
	/** Hears that the graphs of the chart changed. */
	public interface Listener {
		void onGraphsChanged();
	}

	private final SubChartContentPanel chart;
	private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	public GraphRegistry(SubChartContentPanel chart) {
		this.chart = chart;
	}

	private TwsChartSettings settings() {
		return chart.getSettings();
	}

	public TwsGraphSettings getGraphSettings(GraphKey key) {
		return settings().getGraph(key);
	}

	public List<GraphKey> getKeys() {
		return new ArrayList<GraphKey>(settings().getGraphSettingsMap().keySet());
	}

	public void addGraph(TwsGraphSettings graph) {
		settings().addGraph(graph);
		fireChanged();
	}

	/** Replaces the settings of the graph of the key. */
	public void setGraph(GraphKey key, TwsGraphSettings graph) {
		settings().getGraphSettingsMap().put(key, graph);
		fireChanged();
	}

	public void removeGraph(GraphKey key) {
		settings().removeGraph(key);
		fireChanged();
	}

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	public void fireChanged() {
		for (Listener l : listeners)
			l.onGraphsChanged();
	}
}

package com.ib.chart.charting;

import java.util.ArrayList;
import java.util.List;

import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.Trendlines;

/**
 * The drawings of one chart (lines, arrows, texts, levels), kept by the chart's symbol in the window's
 * trendlines so they are saved and come back with the chart.
 */
public class ChartDrawings {
	private final List<TwsChartAnnotation> drawings = new ArrayList<TwsChartAnnotation>();
	private Trendlines store;
	private String symbol;

	/** Binds the drawings to the store under the symbol and takes the ones it holds. */
	public void bind(Trendlines store, String symbol) {
		this.store = store;
		this.symbol = symbol;
		drawings.clear();
		if (store != null && symbol != null)
			for (Object o : store.get(symbol, false))
				drawings.add((TwsChartAnnotation) o);
	}

	public List<TwsChartAnnotation> getAll() {
		return new ArrayList<TwsChartAnnotation>(drawings);
	}

	public void add(TwsChartAnnotation drawing) {
		drawings.add(drawing);
	}

	public void remove(TwsChartAnnotation drawing) {
		drawings.remove(drawing);
	}

	/** Writes the drawings to the store; with notify the store is marked for saving. */
	public void saveAll(boolean notify) {
		if (store == null || symbol == null)
			return;
		List stored = store.get(symbol, false);
		stored.clear();
		stored.addAll(drawings);
		if (notify)
			store.save();
	}

	/** Drops all drawings of the chart; with notify the store is updated too. */
	public void removeAll(boolean notify) {
		drawings.clear();
		if (notify)
			saveAll(true);
	}
}

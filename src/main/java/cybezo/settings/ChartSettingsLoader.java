package cybezo.settings;

import belvalio.chart.ChartWindowSetting;

import com.ib.chart.ChartWindow;

import cybezo.ChartLoader;

/**
 * Shows a chart definition read from a file in a new chart window.
 */
public class ChartSettingsLoader implements ChartLoader {
	public void load(ChartWindowSetting setting) {
		ChartWindow window = ChartWindowFactory.create(setting);
		if (window != null)
			window.scheduleRestore(window.getRestoreCallback());
	}

	/** The window's charts of the symbol draw their trendlines again. */
	public static void reloadSymbol(ChartWindow window, String symbol) {
		window.refreshSymbol(symbol);
	}
}

package cybezo;

import belvalio.chart.ChartWindowSetting;

/**
 * Shows a chart window setting read from a file.
 */
public interface ChartLoader {
	void load(ChartWindowSetting setting) throws Exception;
}

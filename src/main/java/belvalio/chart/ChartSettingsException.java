package belvalio.chart;

/**
 * Chart settings that cannot be loaded.
 */
public class ChartSettingsException extends Exception {
	public ChartSettingsException(String message) {
		super(message);
	}
}

package solleza.settings;

/**
 * Builds the time settings of a graph.
 */
public class PeriodFactory {
	public static TimeSettings create(TimePeriod barSize, TimePeriod duration) {
		return new TimeSettings(barSize, duration);
	}
}

package jutils;

/**
 * The writer of the chart debug log; its areas are ChartLogWriter.DebugArea.
 */
public class ChartLogWriter implements DebugAreas {
	private ChartLogWriter() {
	}
}

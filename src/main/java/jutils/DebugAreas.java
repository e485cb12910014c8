package jutils;

/**
 * Holds the areas of the chart debug log as a member type of the log writer (ChartLogWriter.DebugArea).
 */
public interface DebugAreas {
	/** The parts of the charts whose debug output can be told apart. */
	enum DebugArea { WINDOWS, GRAPHS, PLOTTING, TIMELINE, AXIS, QUERY_RESPONSE, QUERY }
}

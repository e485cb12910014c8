package jutils;

/**
 * The parts of the charts whose debug output can be told apart (the name the chart files import).
 */
public enum ChartLogWriter$DebugArea {
	WINDOWS, GRAPHS, PLOTTING, TIMELINE, AXIS, QUERY_RESPONSE
}

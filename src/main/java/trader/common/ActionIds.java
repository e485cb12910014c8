package trader.common;

/**
 * The ids of the program's registered window actions.
 */
public enum ActionIds {
	CHART_LOCK
}

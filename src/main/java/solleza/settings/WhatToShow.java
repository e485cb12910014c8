package solleza.settings;

/**
 * The prices that the bars of a graph are built from.
 */
public enum WhatToShow {
	TRADES, MIDPOINT, BID, ASK
}

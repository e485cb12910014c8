package solleza;

/**
 * Whether a client of the historical data server takes delayed data: not at all, asking, or taking it.
 */
public enum IHmdsDataClient$DelayedState { NOT_SUPPORTED, REQUESTED, ACCEPTED }

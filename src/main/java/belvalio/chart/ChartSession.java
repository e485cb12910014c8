package belvalio.chart;

/**
 * The session the charts of the program run in; it ends when the program leaves.
 */
public class ChartSession {
}

package belvalio.chart;

/**
 * The kinds of arrows drawn on a chart; the first stands for no arrow, so LINE is 1 and SOLID is 2.
 */
public enum TwsChartAnnotation$ArrowType {
	NONE, LINE, SOLID
}

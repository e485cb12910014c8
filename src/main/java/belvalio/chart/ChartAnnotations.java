package belvalio.chart;

/**
 * The member types of chart annotations (TwsChartAnnotation.ArrowType).
 */
public interface ChartAnnotations {
	/** The kinds of arrows; the first stands for no arrow. */
	enum ArrowType { NONE, LINE, SOLID }
}

package belvalio.chart;

/**
 * The style of an arrow to draw.
 */
public class ChartArrow {
	private final TwsChartAnnotation.ArrowType type;

	public ChartArrow(TwsChartAnnotation.ArrowType type) {
		this.type = type;
	}

	public TwsChartAnnotation.ArrowType getType() {
		return type;
	}

	public boolean isSolid() {
		return type == TwsChartAnnotation.ArrowType.SOLID;
	}
}

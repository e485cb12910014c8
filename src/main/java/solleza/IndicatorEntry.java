package solleza;

import solleza.indicator.ArIndicatorDescriptor;
import solleza.indicator.Indicator;

/**
 * An indicator attached to a chart, with the registry it was made from.
 */
public class IndicatorEntry {
	private final ArIndicatorDescriptor registry;
	private final Indicator indicator;

	public IndicatorEntry(ArIndicatorDescriptor registry, Indicator indicator) {
		this.registry = registry;
		this.indicator = indicator;
	}

	public ArIndicatorDescriptor getDescriptor() {
		return registry;
	}

	public Indicator getIndicator() {
		return indicator;
	}
}

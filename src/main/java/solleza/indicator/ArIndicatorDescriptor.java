package solleza.indicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The indicators that charts can attach.
 */
public class ArIndicatorDescriptor {
	private final List<IndicatorDescriptor> descriptors = new ArrayList<IndicatorDescriptor>();

	/** The program's indicators: moving averages of 20 and 50 bars. */
	public static ArIndicatorDescriptor createDefault() {
		ArIndicatorDescriptor registry = new ArIndicatorDescriptor();
		registry.add(new IndicatorDescriptor("MA20", 20));
		registry.add(new IndicatorDescriptor("MA50", 50));
		return registry;
	}

	public void add(IndicatorDescriptor descriptor) {
		descriptors.add(descriptor);
	}

	public List<IndicatorDescriptor> getDescriptors() {
		return descriptors;
	}

	/** The descriptor of the name; null when none. */
	public IndicatorDescriptor find(String name) {
		for (IndicatorDescriptor d : descriptors)
			if (d.getName().equals(name))
				return d;
		return null;
	}
}

package solleza;

import solleza.indicator.ArIndicatorDescriptor;

/**
 * Knows the indicators that charts can attach.
 */
public interface IndicatorRef {
	ArIndicatorDescriptor getIndicatorDescriptor();
}

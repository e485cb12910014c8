package com.ib.support.indicator;

/**
 * Checks of the double values that indicators and data series use; Double.MAX_VALUE marks an unset value.
 */
public class DoubleUtils {
	/** Leftover flag; stays false. */
	public static boolean debugMode;

	/** True for a finite value other than the Double.MAX_VALUE marker. */
	public static boolean isValid(double value) {
		return !Double.isNaN(value) && !Double.isInfinite(value) && value != Double.MAX_VALUE && value != -Double.MAX_VALUE;
	}
}

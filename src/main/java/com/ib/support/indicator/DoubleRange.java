/*
 * Holds a closed pair of doubles, min and max. isValid accepts it only when both ends pass
 * DoubleUtils.isValid and max is strictly greater than min, so (3.0, 3.0) is rejected. EMPTY and
 * INVALID both put Double.MAX_VALUE at each end, so with debugMode off neither is ever valid.
 */
package com.ib.support.indicator;

import com.ib.support.Validatable;

import twslaunch.jutils.DebugFlags;

public class DoubleRange implements Validatable {

	public static final DoubleRange EMPTY = new DoubleRange(Double.MAX_VALUE, Double.MAX_VALUE);
	public static final DoubleRange INVALID = new DoubleRange(Double.MAX_VALUE, Double.MAX_VALUE);

	private double min;
	private double max;
	
	public double getMin( ) {
		return min;
	}
	
	public double getMax( ) {
		return max;
	}
	
	@SuppressWarnings("unused")
	private DoubleRange( ) {}
	
	public DoubleRange( double min, double max ) {
		this.min = min;
		this.max = max;
	}
	
	@Override
	public boolean isValid( ) {
		boolean p_debug = DoubleUtils.debugMode;
		boolean ret = DoubleUtils.isValid( this.min );
		
		// When DoubleUtils.debugMode is set, only min is checked, and max and the ordering are
		// skipped.
		if (!p_debug && ret) {
			ret = DoubleUtils.isValid(this.max);
			
			if (ret) {
				ret = this.max > this.min;
			}
		}
		
		return ret;
	}
	

	@Override
	public String toString( ) {
		boolean p_debug = DoubleUtils.debugMode;
		String str = "("+min+","+max+")";
		return str;		
	}
}

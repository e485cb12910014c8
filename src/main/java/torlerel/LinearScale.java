/*
 * Immutable scale and offset pair whose normalize maps a value to (value - offset) / scale.
 */
package torlerel;

import jutils.StringUtils;

public class LinearScale {

	private final double scale;
	private final double offset;

	public double getScale() {
		return this.scale;
	}

	public double getOffset() {
		return this.offset;
	}

	public LinearScale(double scale, double offset) {
		this.scale = scale;
		this.offset = offset;
	}

	public double normalize(double value) {
		int flag = TorleRelBase.flag;
		// With TorleRelBase.flag zero, Double.MAX_VALUE comes back for a MAX_VALUE input or offset
		// and for a zero scale, instead of dividing. Example: scale 2, offset 10, value 30 gives
		// 10.
		if (flag == 0) {
			if (value == Double.MAX_VALUE) {
				return Double.MAX_VALUE;
			}

			if (this.offset == Double.MAX_VALUE) {
				return Double.MAX_VALUE;
			}

			if (StringUtils.isZero(this.scale)) {
				return Double.MAX_VALUE;
			}

			return (value - this.offset) / this.scale;
		}

		return value;
	}
}

package com.ib.jolt.ref.interest;

/**
 * A lending yield curve: the rate (basis points) holds from day 0 to the linear start, then falls
 * linearly to zero at the zero time (days).
 */
public final class InterestCurve {
	private final double rate;
	private final double linearStartTime;
	private final double zeroTime;

	public InterestCurve(double rate, double linearStartTime, double zeroTime) {
		this.rate = rate;
		this.linearStartTime = linearStartTime;
		this.zeroTime = zeroTime;
	}

	public double getRate() { return rate; }

	public double getLinearStartTime() { return linearStartTime; }

	public double getZeroTime() { return zeroTime; }

	/** The rate on the day. */
	public double rateAt(double days) {
		if (days <= linearStartTime) return rate;
		if (days >= zeroTime) return 0;
		return rate * (zeroTime - days) / (zeroTime - linearStartTime);
	}

	public boolean equals(Object o) {
		if (!(o instanceof InterestCurve)) return false;
		InterestCurve c = (InterestCurve) o;
		return c.rate == rate && c.linearStartTime == linearStartTime && c.zeroTime == zeroTime;
	}

	public int hashCode() { return Double.hashCode(rate) * 31 + Double.hashCode(zeroTime); }

	public String toString() { return rate + "bps " + linearStartTime + "d " + zeroTime + "d"; }
}

package com.ib.nia.omed.model;

import com.ib.nia.omed.model.hierarchy.VolNode;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The volatility curve of one expiry of a product: implied volatility by strike, solved from
 * option prices with the Black-Scholes model.
 */
public class VolModel implements ModelItem {
	private final VolNode node;
	private final TreeMap points = new TreeMap();

	public VolModel(VolNode node) {
		this.node = node;
	}

	public VolNode getNode() { return node; }

	public String getName() { return node.toString(); }

	/** Strike (Double) to volatility (Double), by strike. */
	public synchronized SortedMap getPoints() { return Collections.unmodifiableSortedMap(new TreeMap(points)); }

	public synchronized boolean isEmpty() { return points.isEmpty(); }

	public synchronized void setVolatility(double strike, double vol) { points.put(strike, vol); }

	/**
	 * Solves the volatility that prices the option at the price and keeps it for the strike.
	 * Returns it, or NaN (nothing kept) when no volatility gives that price.
	 */
	public double addQuote(double strike, boolean call, double price, double underlying, double years, double rate) {
		double lo = 0.0001, hi = 5;
		if (years <= 0 || price <= 0 || price < blackScholes(call, underlying, strike, years, rate, lo)
				|| price > blackScholes(call, underlying, strike, years, rate, hi))
			return Double.NaN;
		for (int i = 0; i < 100; i++) {
			double mid = (lo + hi) / 2;
			if (blackScholes(call, underlying, strike, years, rate, mid) < price) lo = mid; else hi = mid;
		}
		double vol = (lo + hi) / 2;
		setVolatility(strike, vol);
		return vol;
	}

	/** The Black-Scholes price of a European option. */
	public static double blackScholes(boolean call, double s, double k, double t, double r, double vol) {
		double d1 = (Math.log(s / k) + (r + vol * vol / 2) * t) / (vol * Math.sqrt(t));
		double d2 = d1 - vol * Math.sqrt(t);
		double df = Math.exp(-r * t);
		return call ? s * cnd(d1) - k * df * cnd(d2) : k * df * cnd(-d2) - s * cnd(-d1);
	}

	/** The standard normal distribution function (Abramowitz-Stegun 26.2.17). */
	private static double cnd(double x) {
		double t = 1 / (1 + 0.2316419 * Math.abs(x));
		double p = Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI)
				* t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))));
		return x >= 0 ? 1 - p : p;
	}

	public String toString() { return getName(); }
}

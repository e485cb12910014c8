/*
 * Names one expiry of a product as a value; CurveSettingsPanel matches curves by it, so a newer
 * model of an expiry replaces the older one.
 */
package com.ib.nia.omed.model.hierarchy;

/**
 * One expiry of a product in the option hierarchy.
 */
public final class VolNode {
	private final VolProduct product;
	private final String expiry;

	public VolNode(VolProduct product, String expiry) {
		this.product = product;
		this.expiry = expiry;
	}

	public VolProduct getVolProduct() { return product; }

	/** yyyyMMdd */
	public String getExpiry() { return expiry; }

	public boolean equals(Object o) {
		// Products compare by contract id only, so the product name does not count.
		return o instanceof VolNode && ((VolNode) o).product.equals(product) && ((VolNode) o).expiry.equals(expiry);
	}

	public int hashCode() { return product.hashCode() * 31 + expiry.hashCode(); }

	public String toString() { return product + " " + expiry; }
}

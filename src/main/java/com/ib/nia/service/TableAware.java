/*
 * A service of type AGG_PRICING that gives its contracts through ContractHolder; the empty
 * constructor passes an empty list, and the given collection is copied, so later changes to it are
 * not seen.
 */
package com.ib.nia.service;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Aggregated pricing of a set of contracts (none: all).
 */
public class TableAware extends ServiceBase implements ContractHolder {
	private final Collection contracts;

	public TableAware() {
		this(new ArrayList());
	}

	public TableAware(Collection contracts) {
		this.contracts = new ArrayList(contracts);
	}

	public Collection getContracts() {
		return contracts;
	}

	public ServiceType getServiceType() {
		return ServiceType.AGG_PRICING;
	}
}

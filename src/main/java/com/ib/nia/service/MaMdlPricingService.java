/*
 * A service of type MA_MDL_PRICING that exposes its contracts through ContractHolder; the
 * no-argument constructor passes an empty list.
 */
package com.ib.nia.service;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Model pricing of a set of contracts (none: all).
 */
public class MaMdlPricingService extends ServiceBase implements ContractHolder {
	private final Collection contracts;

	public MaMdlPricingService() {
		this(new ArrayList());
	}

	public MaMdlPricingService(Collection contracts) {
		// The collection is copied into a new list, so later changes to the argument do not reach
		// the service; a null argument throws.
		this.contracts = new ArrayList(contracts);
	}

	public Collection getContracts() {
		return contracts;
	}

	public ServiceType getServiceType() {
		return ServiceType.MA_MDL_PRICING;
	}
}

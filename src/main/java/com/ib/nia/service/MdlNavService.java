/*
 * A service of type MDL_NAV holding its own copy of the given contracts; unlike the pricing
 * services, it does not implement ContractHolder.
 */
package com.ib.nia.service;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Model navigation of a set of contracts.
 */
public class MdlNavService extends ServiceBase {
	private final Collection contracts;

	public MdlNavService(Collection contracts) {
		this.contracts = new ArrayList(contracts);
	}

	public Collection getContracts() {
		return contracts;
	}

	public ServiceType getServiceType() {
		return ServiceType.MDL_NAV;
	}
}

/*
 * A service of type VOL_CURVES tied to one contract id, which is fixed at construction and
 * returned by getContract.
 */
package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The volatility curves of one contract.
 */
public class VolCurvesService extends ServiceBase {
	private final ContractID contract;

	public VolCurvesService(ContractID contract) {
		this.contract = contract;
	}

	public ContractID getContract() {
		return contract;
	}

	public ServiceType getServiceType() {
		return ServiceType.VOL_CURVES;
	}
}

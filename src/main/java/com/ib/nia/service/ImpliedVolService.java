/*
 * A service tied to one contract id, fixed at construction; its type is always IMPLIED_VOL, whose
 * descriptor ServiceType takes from ServiceBase.
 */
package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Implied volatility of one contract.
 */
public class ImpliedVolService extends ServiceBase {
	private final ContractID contract;

	public ImpliedVolService(ContractID contract) {
		this.contract = contract;
	}

	public ContractID getContract() {
		return contract;
	}

	public ServiceType getServiceType() {
		return ServiceType.IMPLIED_VOL;
	}
}

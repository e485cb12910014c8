/*
 * Pairs a contract id with its description in two final fields set by the constructor;
 * RefDataUpdateTask passes instances to an open contract frame's panel.
 */
package com.ib.nia.refstore;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The reference data of a contract: its description.
 */
public final class RefData {
	private final ContractID contractId;
	private final String description;

	public RefData(ContractID contractId, String description) {
		this.contractId = contractId;
		this.description = description;
	}

	public ContractID getContractId() { return contractId; }

	public String getDescription() { return description; }
}

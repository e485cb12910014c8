package com.ib.nia.omed.model.hierarchy;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The product whose options make volatility curves: its contract (the underlying) and name.
 * Products of one contract are equal.
 */
public final class VolProduct {
	private final ContractID contractId;
	private final String name;

	public VolProduct(ContractID contractId, String name) {
		this.contractId = contractId;
		this.name = name;
	}

	public ContractID getContractId() { return contractId; }

	public String getName() { return name; }

	public boolean equals(Object o) {
		return o instanceof VolProduct && ((VolProduct) o).contractId.equals(contractId);
	}

	public int hashCode() { return contractId.hashCode(); }

	public String toString() { return name; }
}

/*
 * Holds one dividend of a contract; DividendUpdateTask finds the open frame by its contract id and
 * shows toString in the status line.
 */
package com.ib.jolt.ref.dividend;

import com.ib.jolt.ref.contract.ContractID;

/**
 * A dividend of a contract: its amount and ex-date (yyyyMMdd).
 */
public final class DividendData {
	private final ContractID contractId;
	private final double amount;
	/**
	 * Kept as text and only printed by toString, never parsed or checked.
	 */
	private final String exDate;

	public DividendData(ContractID contractId, double amount, String exDate) {
		this.contractId = contractId;
		this.amount = amount;
		this.exDate = exDate;
	}

	public ContractID getContractId() { return contractId; }

	public double getAmount() { return amount; }

	public String toString() { return amount + " ex " + exDate; }
}

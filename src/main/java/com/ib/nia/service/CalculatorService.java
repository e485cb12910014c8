package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The option calculator of one contract, with an optional block of inputs.
 */
public class CalculatorService extends ServiceBase {
	private final ContractID contract;
	private final Object block;

	public CalculatorService(ContractID contract) {
		this(contract, null);
	}

	public CalculatorService(ContractID contract, Object block) {
		this.contract = contract;
		this.block = block;
	}

	public ContractID getContract() {
		return contract;
	}

	public Object getBlock() {
		return block;
	}

	public ServiceType getServiceType() {
		return ServiceType.CALCULATOR;
	}
}

package com.ib.nia.service;

import java.util.Collection;

/**
 * A service that works on a list of contracts; its key carries them.
 */
public interface ContractHolder {
	/** The contracts, as ContractIDs. */
	Collection getContracts();
}

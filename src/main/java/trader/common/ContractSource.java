package trader.common;

import jclient.Record;

/**
 * Gives the contract a window works on; null for none.
 */
public interface ContractSource {
	Record getContract();
}

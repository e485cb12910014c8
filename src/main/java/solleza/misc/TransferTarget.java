package solleza.misc;

import jclient.Record;

/**
 * A window that takes contracts dropped or pasted on it.
 */
public interface TransferTarget {
	boolean isContractAllowed(Record contract);

	void setContract(Record contract);
}

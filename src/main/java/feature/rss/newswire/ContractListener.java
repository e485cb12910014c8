package feature.rss.newswire;

import java.util.Collection;

/**
 * Receives the whole changed collection, not a difference.
 */
public interface ContractListener
{
	/**
	 * notifies listeners that the contracts are changed
	 */
	void onContractsChanged(Collection contracts);
}

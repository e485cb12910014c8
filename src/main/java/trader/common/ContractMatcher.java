package trader.common;

import java.util.Set;

import jclient.Record;

/**
 * Tells which contracts a window shows.
 */
public interface ContractMatcher {
	boolean isCurrent(Record contract);

	boolean isInChart(Record contract);

	boolean isTickerIn(int tickerId);

	Set getContracts();
}

package jclient;

import torlerel.TorleRelCache;

/**
 * The market data of the session as the charts reach it: the index values.
 */
public class MarketDataAccess {
	private final TorleRelCache torleRelCache = new TorleRelCache();

	public TorleRelCache getTorleRelCache() {
		return torleRelCache;
	}
}

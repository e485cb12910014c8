package jclient;

/**
 * The client's market data: for now its snapshot cache.
 */
public class MarketDataManager {

    private final SnapshotCache snapshotCache = new SnapshotCache();

    public SnapshotCache getSnapshotCache() {
        return snapshotCache;
    }
}

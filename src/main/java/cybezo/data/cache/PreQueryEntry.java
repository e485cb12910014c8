/*
 * Immutable record of the current longest pre-query for a CacheKey: the CachedQuery it was made
 * for, the Query sent, and its offset (extraTime), which planQueries compares against new offsets.
 */
package cybezo.data.cache;

import solleza.xml.Query;

class PreQueryEntry {
  private final CachedQuery cq;
  public Query getQuery() {
    return query;
  }


  public long getExtraTime() {
    return extraTime;
  }


  public CachedQuery getCachedQuery() {
    return cq;
  }

  private final Query query;

  PreQueryEntry(CachedQuery cq, Query query, long extraTime) {
    this.cq = cq;
    this.query=query;
    this.extraTime=extraTime;
  }

  private final long extraTime;
}

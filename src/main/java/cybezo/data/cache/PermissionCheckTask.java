package cybezo.data.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import belvalio.chart.TwsGraphSettings;

import jutils.DataSource;

/**
 * The cache entries of a chart's graphs, by graph id: whether each was asked for, came or failed.
 * Graphs not added have no entry.
 */
public class PermissionCheckTask
{
  private final Map entries = new LinkedHashMap();

  /** Adds an entry (not asked for yet) for the graph, unless it has one. */
  public synchronized GraphCache add(TwsGraphSettings settings, DataSource source)
  {
    GraphCache cache = (GraphCache) entries.get(settings.getId());
    if (cache == null)
      entries.put(settings.getId(), cache = new Entry(source));
    return cache;
  }

  /** The graph's entry; null for a graph not added. */
  public synchronized GraphCache getGraphCache(TwsGraphSettings settings)
  {
    return (GraphCache) entries.get(settings.getId());
  }

  /** A table of copies of the entries. */
  public synchronized PermissionCheckTask copy()
  {
    PermissionCheckTask copy = new PermissionCheckTask();
    for (Iterator it = entries.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      copy.entries.put(e.getKey(), ((GraphCache) e.getValue()).copy());
    }
    return copy;
  }

  /** Every entry counts as not asked for, not come and not failed. */
  public synchronized void resetState()
  {
    for (Iterator it = entries.values().iterator(); it.hasNext();) {
      GraphCache cache = (GraphCache) it.next();
      cache.setFetched(false);
      cache.setReturned(false);
      cache.setFailed(false);
    }
  }

  public synchronized String toString() { return "GraphCaches" + entries; }

  private static class Entry extends GraphCache
  {
    Entry(DataSource source)
    {
      super(source);
    }
  }
}

package jclient;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts how often the features of the program are used.
 */
public class FeatureUsage
{
  private final Map<Object, Integer> counts = new HashMap<Object, Integer>();

  public synchronized void markUsed(Object feature) { counts.merge(feature, 1, Integer::sum); }

  public synchronized int getCount(Object feature) { return counts.getOrDefault(feature, 0); }
}

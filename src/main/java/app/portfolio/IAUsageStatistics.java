package app.portfolio;

import java.util.EnumMap;
import java.util.Map;

/**
 * Counts the uses of the analysis features in this session.
 */
public class IAUsageStatistics
{
  /** The features counted. */
  public enum IaFeature { RiskNav }

  private final Map<IaFeature, Integer> m_counts = new EnumMap<IaFeature, Integer>(IaFeature.class);

  public synchronized void record(IaFeature feature) { m_counts.merge(feature, 1, Integer::sum); }

  public synchronized int getCount(IaFeature feature) { return m_counts.getOrDefault(feature, 0); }
}

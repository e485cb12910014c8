package talrenex;

import jclient.RowRecord;

/**
 * A row record with a trend value (the change its column shows as a trend).
 */
public interface TrendingRow extends RowRecord
{
  double getTrendValue();
}

package feature.selector;

import java.util.ArrayList;

/**
 * The features the user switched on by using them (FeatureUsage), kept in the settings.
 */
public class ArFeatureUsage extends ArrayList
{
  /** The record of the key; null when none. */
  public FeatureUsage find(String key)
  {
    for (Object o : this)
      if (((FeatureUsage)o).a().equals(key))
        return (FeatureUsage)o;
    return null;
  }
}

package trader.configuration.data;

/**
 * The ids of the configurations of feature windows.
 */
public enum ConfigId
{
  STREET_CALENDAR
}

package jclient.record;

/**
 * The kinds of change of a record that its holder marks before it tells its listeners.
 */
public enum RecordChangeEnum
{
  AVERAGE_DAILY_VOLUME_SCHEDULE
}

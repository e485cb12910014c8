package jclient;

/**
 * Hears the realtime trades of a record.
 */
public interface RecordListener
{
  void onRealtimeData(RealtimeTick event);
}

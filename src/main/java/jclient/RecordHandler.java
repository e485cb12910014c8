package jclient;

/**
 * Does something with a contract picked by the user (opens a window of it).
 */
public interface RecordHandler
{
  void handleRecord(Record record);
}

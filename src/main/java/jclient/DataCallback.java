package jclient;

/**
 * Receives the answer of a data request for a record.
 */
public interface DataCallback
{
  void onData(Record record);
}

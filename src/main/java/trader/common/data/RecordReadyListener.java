package trader.common.data;

import jclient.Record;

/**
 * Told when the record of a session (a contract being worked on) is ready.
 */
public interface RecordReadyListener
{
  void onSessionReady(Record session);
}

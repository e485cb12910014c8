package feature.mdbuttons;

import jclient.Record;

/**
 * Registers the listeners of the market data buttons of records: they hear the access changes of
 * the record's line.
 */
public class ButtonsRegistry
{
  public static void register(Record record, ButtonsListener listener) { AccessNotifier.addListener(record, listener); }

  public static void unregister(Record record, ButtonsListener listener) { AccessNotifier.removeListener(record, listener); }
}

package feature.rss.reuters;

import jclient.Record;

import torlerel.TickTagRegistry;

/**
 * The top news ticks (tick 247) of the news vendor.
 */
public class TopNewsParser
{
  /** Top news come from the vendor whose news are enabled. */
  public static boolean isAvailable() { return ReutersNews.isEnabled(); }

  /** Hands a top news payload to the record's top news subscribers. */
  public static void parse(byte[] payload, Record record) {
    ReutersNews.deliver(TickTagRegistry.seventhTag, payload, record);
  }
}

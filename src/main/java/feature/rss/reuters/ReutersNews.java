package feature.rss.reuters;

import java.util.Collection;
import java.util.Collections;

import jclient.Record;

import rallero.Subscriber;

import torlerel.TickHandler;
import torlerel.TickTagRegistry;
import torlerel.TorleRelBase;

/**
 * The news vendor's ticks: whether its news are enabled, the tags of the subscribers, and the
 * delivery of a record's news payloads to the subscribers of a news tag.
 */
public class ReutersNews
{
  private static volatile boolean s_enabled;

  public static boolean isEnabled() { return s_enabled; }

  public static void setEnabled(boolean enabled) { s_enabled = enabled; }

  /** The news tags the subscriber wants; none for a subscriber of other data. */
  public static Collection<String> getTags(Subscriber subscriber) {
    return subscriber instanceof NewsTagSubscriber ? ((NewsTagSubscriber) subscriber).getNewsTags() : Collections.<String>emptySet();
  }

  /** Hands a wide news payload (tick 292) to the record's news subscribers. */
  public static void parse(byte[] payload, Record record) {
    deliver(TickTagRegistry.seventeenthTag, payload, record);
  }

  static void deliver(TorleRelBase tag, byte[] payload, Record record) {
    for (Object h : record.getTickRegistry().getHandlers()) {
      TickHandler handler = (TickHandler) h;
      if (handler.getHandler() != tag) {
        continue;
      }
      for (Object s : handler.getSubscribers()) {
        if (s instanceof NewsTagSubscriber) {
          ((NewsTagSubscriber) s).onNews(record, payload);
        }
      }
    }
  }
}

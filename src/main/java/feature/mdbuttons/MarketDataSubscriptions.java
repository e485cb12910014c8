package feature.mdbuttons;

import java.util.HashMap;
import java.util.Map;

import jclient.LsCallback;
import jclient.RecObservable;
import jclient.Record;
import jclient.record.IAccessLevelListener;

/**
 * The market data that windows subscribe for their contract: the record's line is subscribed while a
 * window shows it, and the window hears when its access to the data changes.
 */
public class MarketDataSubscriptions
{
  private static final Map<String, Subscription> s_subscriptions = new HashMap<String, Subscription>();

  private static String key(Record record, MarketDataButtonListener window)
  {
    return record.getConid() + "@" + System.identityHashCode(record) + "/" + System.identityHashCode(window);
  }

  public static synchronized void subscribe(Record record, MarketDataButtonListener window)
  {
    if (Record.isNull(record) || s_subscriptions.containsKey(key(record, window)))
      return;
    Subscription s = new Subscription(window);
    s_subscriptions.put(key(record, window), s);
    AccessNotifier.addListener(record, s);
    record.subscribe(s, 0);
  }

  public static synchronized void unsubscribe(Record record, MarketDataButtonListener window)
  {
    Subscription s = Record.isNull(record) ? null : s_subscriptions.remove(key(record, window));
    if (s == null)
      return;
    AccessNotifier.removeListener(record, s);
    record.unsubscribe(s);
  }

  /** The window's hold on the line: it keeps the line subscribed and passes access changes on. */
  private static class Subscription implements LsCallback, AccessListener
  {
    private final MarketDataButtonListener window;

    Subscription(MarketDataButtonListener window)
    {
      this.window = window;
    }

    /** The window's quote line follows the record itself. */
    public void onLs(RecObservable observable)
    {
    }

    public void onAccessLevelChanged(RecObservable observable, IAccessLevelListener.Action action)
    {
      window.onAccessLevelChanged(observable, action);
    }
  }
}

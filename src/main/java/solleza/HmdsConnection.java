package solleza;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The session's link to the historical data: the query client, whose listeners (the windows that
 * show historical data) hear when the link comes back, so that they ask again.
 */
public class HmdsConnection extends HmdsClient implements DataProvider, ChartState
{
  private final List<ChartUpdateListener> listeners = new CopyOnWriteArrayList<ChartUpdateListener>();
  private volatile boolean connected;

  public void addListener(ChartUpdateListener listener) { listeners.add(listener); }

  public void removeListener(ChartUpdateListener listener) { listeners.remove(listener); }

  public ChartState getState() { return this; }

  public boolean isConnected() { return connected; }

  /** Nothing of a chart to hide behind. */
  public boolean isWatermarkHidden() { return false; }

  /** The session logged on: the listeners update. */
  public void onConnected()
  {
    connected = true;
    for (ChartUpdateListener l : listeners)
      l.update();
  }

  public void onDisconnected(String reason)
  {
    connected = false;
    super.onDisconnected(reason);
  }


  /** Off: the link is taken down as if the server had dropped it (its open queries fail); on: it comes back (added by N15). */
  public void setEnabled(boolean enabled)
  {
    if (enabled)
      onConnected();
    else
      onDisconnected("Historical data link switched off");
  }
}

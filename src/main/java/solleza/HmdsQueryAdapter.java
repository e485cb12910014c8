package solleza;

import solleza.misc.RequestMonitor;
import solleza.xml.QueryError;
import solleza.xml.Request;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetTickerId;

/**
 * A client of historical queries that hears only what it overrides: the results and failures of its
 * queries; connection and session events are of no concern to it, and it takes no delayed data.
 */
public abstract class HmdsQueryAdapter implements HmdsQueryListener
{
  private final String name;

  protected HmdsQueryAdapter(String name)
  {
    this.name = name;
  }

  public String getName() { return name; }

  public int getClientId() { return 0; }

  public boolean isStreaming() { return false; }

  public abstract void onResult(Request query, ResultSet results);

  public abstract void onQueryFailed(Request query, QueryError error);

  public void onTickerId(Request query, ResultSetTickerId results) {}

  public void onConnected() {}

  public void onSessionStart() {}

  public RequestMonitor getRequestMonitor() { return null; }

  public void onRequestError(String requestId, String message) { onQueryFailed(new Request(requestId, null, 0), new QueryError(message)); }

  public void onQueryWarning(Request query, QueryError error) {}

  public void onDisconnected() {}

  public void onPause() {}

  public void onReset() {}

  public void onPendingCount(int count) {}

  public void onExitSession() {}

  public void onResume() {}

  public IHmdsDataClient$DelayedState getDelayedState() { return IHmdsDataClient$DelayedState.NOT_SUPPORTED; }

  public boolean acceptsDelayedData() { return false; }
}

package solleza;

import solleza.misc.RequestMonitor;
import solleza.xml.QueryError;
import solleza.xml.Request;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetTickerId;

/**
 * A client of the historical data server: it is known by name and client id, and hears the results and
 * errors of its queries and the state of its connection and session.
 */
public interface HmdsQueryListener {
	String getName();

	int getClientId();

	boolean isStreaming();

	void onResult(Request query, ResultSet results);

	void onTickerId(Request query, ResultSetTickerId results);

	void onConnected();

	void onSessionStart();

	RequestMonitor getRequestMonitor();

	void onQueryFailed(Request query, QueryError error);

	void onRequestError(String requestId, String message);

	void onQueryWarning(Request query, QueryError error);

	void onDisconnected();

	void onPause();

	void onReset();

	void onPendingCount(int count);

	void onExitSession();

	void onResume();

	IHmdsDataClient$DelayedState getDelayedState();

	boolean acceptsDelayedData();
}

package solleza.delayed;

import java.awt.Window;

import solleza.xml.Query;
import solleza.xml.QueryError;

/**
 * Handles a failed historical query of a window: a failure that delayed data can make up for
 * (delayedAvailable) may be asked again for delayed data; any other is a failure.
 */
public interface DelayedDataCallback
{
  Window getWindow();

  void onError(Query query, QueryError error, boolean delayedAvailable);

  void onFailure(Query query, QueryError error);
}

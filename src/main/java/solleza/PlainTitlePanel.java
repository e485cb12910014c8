package solleza;

import solleza.data.DataReturn;
import solleza.xml.Request;
import solleza.xml.ResultSet;

/**
 * What a query cache's data flows to (a chart's data): the rows of each answer, then that the data
 * of a request is ready (again, when replayed from the cache), the failures, and the end of all the
 * queries sent.
 */
public interface PlainTitlePanel
{
  void onResult(Request request, ResultSet results);

  void handleDataReturn(DataReturn data);

  void onError(Request request, String reason);

  void onQueriesDone();
}

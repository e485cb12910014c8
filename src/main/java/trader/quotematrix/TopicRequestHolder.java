package trader.quotematrix;

import jclient.ArTickerEntry;

/**
 * One topic request of a quote matrix column: its id, how many topics it takes, and its answer.
 */
interface TopicRequestHolder
{
  String getRequestId();

  /** At most this many topics of the answer become rows. */
  int getMaxCount();

  /** The rows of the answer; null until it has arrived. */
  ArTickerEntry getData();

  void setData(ArTickerEntry data);

  /** The request failed for good. */
  void onFailed();
}

package feature.hedgesvc;

import jclient.Record;

import jsecdef.TopicList;

/**
 * The hedges of contracts: the contracts the server lists to hedge a position in a contract.
 */
public interface HedgeService
{
  /** Hears the hedges of a contract, or why there are none. */
  interface Callback
  {
    void onHedges(TopicList hedges);

    void onError(String message);
  }

  /** Asks for the hedges of the contract (of an option: of its underlying's symbol). */
  void requestHedges(Record contract, Callback callback);
}

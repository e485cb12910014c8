package jclient;

/**
 * Is told when a market-data line it is registered on changes.
 */
public interface LsCallback
{
  void onLs(RecObservable observable);
}

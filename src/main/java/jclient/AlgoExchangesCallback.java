package jclient;

import jattrib.algo.AlgoExchanges;

/**
 * Receives the algo exchanges that were asked for.
 */
interface AlgoExchangesCallback
{
  void handleExchanges(AlgoExchanges exchanges);
}

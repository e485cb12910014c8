package trader.common;

import jfix.ArConidExchangePair;

import trader.common.data.ContractsCallback;

/**
 * Turns contract id and exchange pairs into contracts: those the session knows, the others from the
 * server (a saved page's contracts are not known yet at the log-on).
 */
public class ContractLookup
{
  /** As ContractResolver.resolveAll: the contracts found, on the event thread, in the order of the pairs. */
  public static void resolve(ArConidExchangePair pairs, boolean keepInvalid, ContractsCallback callback)
  {
    ContractResolver.resolveAll(pairs, keepInvalid, callback);
  }
}

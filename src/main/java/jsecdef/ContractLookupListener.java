package jsecdef;

import jclient.Record;

/**
 * Receives the answer of a contract lookup: the contracts found, or why none was.
 */
public interface ContractLookupListener
{
  void onLookupFailed(String message);

  void onContractsFound(Record[] contracts);
}

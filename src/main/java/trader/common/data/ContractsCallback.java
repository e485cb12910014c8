package trader.common.data;

import jclient.Record;

/**
 * Receives the contracts that a lookup found.
 */
public interface ContractsCallback
{
  void onContracts(Record[] records);
}

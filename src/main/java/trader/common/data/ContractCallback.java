package trader.common.data;

import jclient.Record;

/**
 * Receives the answer of a contract lookup: the contract, or the reason it failed.
 */
public interface ContractCallback extends RequestCallback
{
  void onContract(Record record);

  void onError(String reason);
}

package trader.common;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientConfig;
import jclient.Record;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import trader.common.data.ContractsCallback;

/**
 * Turns contract id and exchange pairs into contracts through the client's contract cache.
 */
public class ContractLookup
{
  /**
   * Hands the contracts of the pairs to the callback, in the order of the pairs. Contracts that the
   * cache reports as invalid are left out unless keepInvalid is set.
   */
  public static void resolve(ArConidExchangePair pairs, boolean keepInvalid, ContractsCallback callback)
  {
    List records = new ArrayList(pairs.size());
    for (int i = 0; i < pairs.size(); i++)
    {
      Record record = ClientConfig.getInstance().getContractCache().lookup((ConidExchangePair)pairs.get(i));
      if (keepInvalid || !Record.isInvalid(record))
        records.add(record);
    }
    callback.onContracts((Record[])records.toArray(new Record[records.size()]));
  }
}

package jclient;

import jcomb.ConidExchangeComboKey;

import jfix.ConidExchangePair;

import trader.common.data.ContractCallback;

/**
 * Finds the records of saved contracts: from the contracts the session knows, else from the server.
 * A combo is known by its own id.
 */
public class ContractResolver
{
  public void resolve(ConidExchangePair pair, ContractCache known, String label, ContractCallback callback)
  {
    Record record = known == null ? null : known.lookup(pair);
    if (record != null && !Record.isEmpty(record))
      callback.onContract(record);
    else
      ClientConfig.getInstance().getContractLoader().requestContract(pair.getConid(), pair.getExchange(), label, callback);
  }

  public void resolve(ConidExchangeComboKey combo, ContractCallback callback)
  {
    resolve(combo, ClientConfig.getInstance().getContractCache(), "Combo", callback);
  }
}

package jclient;

import jsecdef.ContractLookupListener;

import jutils.StringUtils;

import trader.common.data.ContractCallback;

/**
 * Looks contracts up on the server, by contract id and exchange or by the symbol that the user
 * typed; the answer comes back to the callback on the event thread.
 */
public class ContractLoader
{
  private final ClientConfig m_config;

  public ContractLoader(ClientConfig config)
  {
    m_config = config;
  }

  /** Looks up the contract of the id and exchange; the callback gets the first contract found. */
  public void requestContract(int conid, String exchange, String label, final ContractCallback callback)
  {
    send(new ContractRequest(conid, exchange, null, label, new ContractLookupListener() {
      public void onLookupFailed(String message) { callback.onError(message); }

      public void onContractsFound(Record[] contracts) { callback.onContract(contracts[0]); }
    }));
  }

  /** Looks up the contracts that match a typed symbol; it is trimmed and upper-cased first. */
  public void requestSymbol(String symbol, String label, ContractLookupListener listener)
  {
    send(new ContractRequest(0, null, symbol.trim().toUpperCase(), label, listener));
  }

  private void send(ContractRequest request)
  {
    StringUtils.log("sending " + request);
    m_config.requestContractDetails(request);
  }

  /** Looks up the contract of the id with the fields (the portfolio analysis); the callback gets the contract. */
  public void requestContract(int conid, jfix.FieldSet fields, ContractCallback callback)
  {
    requestContract(conid, null, "Contract " + fields, callback);
  }


  private final ContractFactory m_factory = new ContractFactory();

  /** Makes the contracts that lookups start from. */
  public ContractFactory getFactory() { return m_factory; }

  /** Looks up the contract of the id for the label's user (requestContract). */
  public void requestContractDetails(int conid, String exchange, String label, ContractCallback callback)
  {
    requestContract(conid, exchange, label, callback);
  }
}

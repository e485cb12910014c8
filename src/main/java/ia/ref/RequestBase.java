package ia.ref;

import jclient.ClientConfig;
import jclient.Record;

import jutils.StringUtils;

import trader.common.data.ContractCallback;

/**
 * A request for the reference data of one contract: its record, and the records of the contracts
 * above it (its underlyings), which are looked up first. onAllReady runs once all are in.
 */
public abstract class RequestBase
{
  private final ClientConfig m_session;
  private final int m_contractKey;
  private volatile Record m_record;

  /** The request for the contract of the id (the key). */
  protected RequestBase(ClientConfig session, int contractKey)
  {
    m_session = session;
    m_contractKey = contractKey;
  }

  /** Starts the request. */
  public abstract void execute();

  /** The record and the contracts above it are all loaded. */
  protected abstract void onAllReady();

  /** The request failed: the error is logged. */
  protected void onFailure(String errorMessage, Throwable throwable)
  {
    StringUtils.logError("Reference data request failed: " + errorMessage, throwable);
  }

  /** Goes on once the record is in: an underlying not loaded yet is looked up first, else all are ready. */
  protected void resume()
  {
    Record top = m_record;
    if (top == null)
      return;
    while (top.getParent() != null && top.getParent() != top)
      top = top.getParent();
    if (top.getParent() != null) {
      onAllReady();
      return;
    }
    final int conid = top.getUnderlyingConid();
    m_session.getContractLoader().requestContract(conid, null, "Underlying of " + m_contractKey, new ContractCallback() {
      public void onContract(Record record)
      {
        if (m_session.getContractCache().find(conid) != null)
          resume();
        else
          onError("not kept");
      }

      public void onError(String reason) { onFailure("No underlying " + conid + " of " + m_contractKey + ", " + reason, null); }
    });
  }

  public Record getRecord() { return m_record; }

  public void setRecord(Record record) { m_record = record; }

  public ClientConfig getSession() { return m_session; }

  /** The id of the contract asked for. */
  public int contractKey() { return m_contractKey; }
}

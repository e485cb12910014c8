package jclient;

/**
 * An edit of the contract of a window: the store hands it to its farm connections.
 */
public class EditContractTask
{


  // the contract the task edits, and its underlying
  private Record m_record;

  public EditContractTask() {}

  /** The task of the contract. */
  public EditContractTask(Record record) { m_record = record; }

  public Record getRecord() { return m_record; }

  // the underlying that switchToUnderlying found (ConidLookupCallback sets it)
  private Record m_underlying;

  /** The contract's underlying (EMPTY when the session does not know it). */
  public Record getContract()
  {
    if (m_underlying != null)
      return m_underlying;
    return m_record == null ? Record.EMPTY : m_record.getUnderlying();
  }

  /**
   * Asks the server for the contract's details, then for those of its underlying, which go to the
   * callback; a contract without an underlying is an error.
   */
  public void switchToUnderlying(trader.common.data.ContractCallback callback)
  {
    getContractSource(this).requestContract(getConid(this), "ANYEXCH", "Underlying", new ConidLookupCallback(this, callback, callback));
  }

  /** Loads the underlying from the server. */
  void load(trader.common.data.ContractCallback callback)
  {
    getContractSource(this).requestContract(m_underlying.getConid(), "ANYEXCH", "Underlying", callback);
  }

  static ContractLoader getContractSource(EditContractTask task) { return ClientConfig.getInstance().getContractLoader(); }

  /** The task loads its contract itself. */
  static EditContractTask getLoader(EditContractTask task) { return task; }

  static void setContract(EditContractTask task, Record underlying) { task.m_underlying = underlying; }

  static int getConid(EditContractTask task) { return task.m_record == null ? 0 : task.m_record.getConid(); }
}

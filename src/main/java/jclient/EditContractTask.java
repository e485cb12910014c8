package jclient;

/**
 * An edit of the contract of a window: the store hands it to its farm connections.
 */
public class EditContractTask
{


  // the contract the task edits, and its underlying (added by OR)
  private Record m_record;

  public EditContractTask() {}

  /** The task of the contract. */
  public EditContractTask(Record record) { m_record = record; }

  public Record getRecord() { return m_record; }

  /** The contract's underlying (EMPTY when the session does not know it). */
  public Record getContract() { return m_record == null ? Record.EMPTY : m_record.getUnderlying(); }
}

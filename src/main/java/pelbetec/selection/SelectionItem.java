package pelbetec.selection;

import jclient.Record;

/**
 * One selected thing: the contract it stands for.
 */
public interface SelectionItem
{
  Record getRecord();

  /** The contract (as getRecord). */
  default Record getContract() { return getRecord(); }
}

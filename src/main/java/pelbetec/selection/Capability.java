package pelbetec.selection;

import jclient.Record;

/**
 * What a selected contract must support for an action to run on it.
 */
public enum Capability
{
  /** Company fundamentals exist for stocks. */
  fundamentals {
    public boolean isSupportedBy(Record record) { return record.getSecType().isStock(); }
  },
  /** The integrated ticket trades resolved contracts. */
  integratedTicket {
    public boolean isSupportedBy(Record record) { return !Record.isPlaceholder(record); }
  },
  /** Only combos have legs to show. */
  legs {
    public boolean isSupportedBy(Record record) { return Record.isCombo(record) && record.getLegs() != null; }
  };

  public abstract boolean isSupportedBy(Record record);
}

/*
 * Keeps only the record given to the constructor and returns it from getRecord.
 */
package pelbetec.selection;

import java.awt.Window;

import jclient.Record;

/**
 * One selected contract.
 */
public class SelectionEntry implements SelectionItem
{
  private final Record m_record;

  public SelectionEntry(Record record, SelectionProvider provider, Window window)
  {
    m_record = record;
  }

  public Record getRecord() { return m_record; }
}

package feature.group;

import java.util.EventObject;

import jclient.Record;

/**
 * A contract selected in a window group.
 */
public class GroupEvent extends EventObject
{
  private final Record m_record;

  public GroupEvent(Object source, Record record)
  {
    super(source);
    m_record = record;
  }

  public Record getRecord() { return m_record; }
}

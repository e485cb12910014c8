package jclient;

import jfix.FieldSet;

/**
 * A request to the trading server: its type and subtype, the index of the first entry, and the
 * subject it asks about.
 */
public class Request
{
  private FieldSet m_type = FieldSet.NONE;
  private FieldSet m_subType = FieldSet.NONE;
  private int m_index;
  private String m_subject;

  public FieldSet getType() { return m_type; }

  public void setType(FieldSet type) { m_type = type; }

  public FieldSet getSubType() { return m_subType; }

  public void setSubType(FieldSet subType) { m_subType = subType; }

  public int getIndex() { return m_index; }

  public void setIndex(int index) { m_index = index; }

  public String getSubject() { return m_subject; }

  public void setSubject(String subject) { m_subject = subject; }

  public String toString() { return "Request " + m_type + "/" + m_subType + " [" + m_subject + "] from " + m_index; }
}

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
  private String m_key;
  private String m_name;
  private jfix.RequestType m_requestType;
  private int m_expectedCount;
  private String m_exchange;

  public Request() {}

  /** A request for the records of a key, of which about expectedRecordCount are expected. */
  public Request(String key, String name, jfix.RequestType type, int expectedRecordCount)
  {
    m_key = key;
    m_name = name;
    m_requestType = type;
    m_expectedCount = expectedRecordCount;
  }

  public String getExchange() { return m_exchange; }

  public void setExchange(String exchange) { m_exchange = exchange; }

  /** Whether the request is routed by SMART; a plain request is not. */
  public boolean isSmart() { return false; }

  public FieldSet getType() { return m_type; }

  public void setType(FieldSet type) { m_type = type; }

  public void setSubType(FieldSet subType) { m_subType = subType; }

  public int getIndex() { return m_index; }

  public void setIndex(int index) { m_index = index; }

  public String getSubject() { return m_subject; }

  public void setSubject(String subject) { m_subject = subject; }

  public String toString()
  {
    if (m_key != null)
      return "Request " + m_key + " (" + m_name + ", " + m_requestType + ", " + m_expectedCount + " expected) at " + m_exchange;
    return "Request " + m_type + "/" + m_subType + " [" + m_subject + "] from " + m_index;
  }
}

package jfix;

/**
 * A query of the server for records of a field set (the mutual funds): the key of the record asked
 * for ("" for all) and the value the records are filtered by (a fund family).
 */
public class Query2
{
  private String m_key = "";
  private FieldSet m_fieldSet = FieldSet.NONE;
  private String m_filterValue;

  public String getKey() { return m_key; }

  public void setKey(String key) { m_key = key; }

  public FieldSet getFieldSet() { return m_fieldSet; }

  public void setFieldSet(FieldSet fieldSet) { m_fieldSet = fieldSet; }

  /** The filter value; null or "" asks for the values the records can be filtered by. */
  public String getFilterValue() { return m_filterValue; }

  public void setFilterValue(String value) { m_filterValue = value; }

  public String toString() { return "Query " + m_fieldSet + " [" + m_key + "] " + m_filterValue; }
}

package jcolumn;

import jxmlable.DontObfuscate;

/**
 * A column of a layout: its type id, its width and its index in the table model.
 */
public class Column implements DontObfuscate, Cloneable
{
  /** The width of a column whose width the table computes from its content. */
  public static final int AUTO_WIDTH = 0;

  private int m_id;
  private int m_width;
  private int m_modelIndex;
  private String m_name;

  public Column(int id, int width, int modelIndex) {
    m_id = id;
    m_width = width;
    m_modelIndex = modelIndex;
  }

  public int getId() { return m_id; }

  public int getWidth() { return m_width; }

  public void setWidth(int width) { m_width = width; }

  public int getModelIndex() { return m_modelIndex; }

  /** The key of the column's display name. */
  public String getName() { return m_name; }

  public void setName(String name) { m_name = name; }

  /** The column's display name; empty when it has none. */
  public String getHeaderText() { return m_name == null ? "" : ji18n.Language.get(m_name); }

  /** The column's value for the row; a plain column has none (null), the column kinds give theirs. */
  public Object getCellValue(jclient.BaseRow row) { return null; }

  public Column createCopy() {
    try {
      return (Column) clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}

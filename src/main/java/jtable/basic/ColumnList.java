package jtable.basic;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.DefaultTableColumnModel;

import java.util.ArrayList;

/**
 * The columns of a table model, in their order.
 */
@SuppressWarnings("serial")
public class ColumnList extends ArrayList<NonEditableColumn>
{
  public NonEditableColumn getColumn(int index) { return get(index); }

  /**
   * The profile of the column set: its columns' kinds in order. A table keeps the widths that the
   * user gave for one profile.
   */
  public String getProfile()
  {
    StringBuilder sb = new StringBuilder();
    for (NonEditableColumn column : this)
      sb.append(sb.length() == 0 ? "" : ",").append(column.getClass().getSimpleName());
    return sb.toString();
  }

  /** A column model with a table column per column, in order, at its preferred width. */
  public TableColumnModel createColumnModel()
  {
    DefaultTableColumnModel model = new DefaultTableColumnModel();
    for (int i = 0; i < size(); i++) {
      TableColumn column = new TableColumn(i, get(i).getPreferredWidth());
      column.setHeaderValue(get(i).getHeaderText());
      model.addColumn(column);
    }
    return model;
  }

  public TableColumnModel toColumnModel() { return createColumnModel(); }

  private transient javax.swing.table.TableColumnModel m_columnModel;

  /** The Swing column model of these columns (one TableColumn each, with its header text and width); made on first use. */
  public synchronized javax.swing.table.TableColumnModel getColumnModel()
  {
    if (m_columnModel == null)
    {
      m_columnModel = new javax.swing.table.DefaultTableColumnModel();
      for (int i = 0; i < size(); i++)
      {
        javax.swing.table.TableColumn column = new javax.swing.table.TableColumn(i, get(i).getWidth());
        String text = get(i).getHeaderText();
        column.setHeaderValue(text == null ? "" : text);
        m_columnModel.addColumn(column);
      }
    }
    return m_columnModel;
  }

  /** The index of the first column of the kind (TypedColumn.getColumnType); -1 for none. */
  public int indexOfType(int type)
  {
    for (int i = 0; i < size(); i++)
      if (get(i) instanceof TypedColumn && ((TypedColumn) get(i)).getColumnType() == type)
        return i;
    return -1;
  }
}

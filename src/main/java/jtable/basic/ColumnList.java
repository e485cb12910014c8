package jtable.basic;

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
}

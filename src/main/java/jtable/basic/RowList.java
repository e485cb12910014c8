package jtable.basic;

import java.util.ArrayList;

/**
 * The rows of a table, top to bottom; a page types them as its row entries.
 */
@SuppressWarnings("serial")
public class RowList<T> extends ArrayList<T>
{

  public void addRow(T row) { add(row); }
}

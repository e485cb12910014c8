/*
 * Base for columns that read the row's order and are never editable; the category is stored as
 * given.
 */
package jcolumn;

import jclient.Order;
import jclient.TableRow;

import jtable.basic.TableContext;

/**
 * A column of the row's order that cannot be edited.
 */
public class NonEditableOrderColumn extends Column
{
  private final int m_category;

  protected NonEditableOrderColumn(int id, int category) {
    super(id, 0, 0);
    m_category = category;
  }

  public int getCategory() { return m_category; }

  /**
   * A null row yields a null order instead of throwing.
   */
  protected Order getOrder(TableRow row) { return row == null ? null : row.getOrder(); }

  @Override
  public boolean isEditable(TableContext context) { return false; }
}

package jcolumn;

import javax.swing.table.TableCellEditor;

import jattrib.Attribute;

import jclient.Order;
import jclient.TableRow;

import jtable.basic.TableContext;

import qmor.ap.AdditionalParameterType;

import veldaren.JTSCellEditor;

/**
 * A column of one attribute of the row's order; an editor, when set, edits the attribute.
 */
public class AttributeColumn extends Column
{
  private final transient Attribute m_attribute;
  private final int m_category;

  protected AttributeColumn(Attribute attribute, int category) {
    super(0, 0, 0);
    m_attribute = attribute;
    m_category = category;
  }

  public Attribute getAttribute() { return m_attribute; }

  public int getCategory() { return m_category; }

  /** The row's order; null for rows without one. */
  protected Order getOrder(TableRow row) { return row == null ? null : row.getOrder(); }

  /** The attribute's value of the row's order; null when it has none. */
  @Override
  public Object getCellValue(TableRow row) {
    Order order = getOrder(row);
    Object value = order == null ? null : order.getAttributes().get(m_attribute);
    return value == null ? null : textOf(value);
  }

  /** Sets the attribute of the row's order to the edited value and repaints the row. */
  @Override
  public void setValueAt(TableContext context, Object row, Object value) {
    Order order = getOrder((TableRow) row);
    if (order != null) {
      order.getAttributes().set(m_attribute, value == null || textOf(value).length() == 0 ? null : value);
      ((TableRow) row).refresh();
    }
  }

  /** Gives the editor the rule its values follow. */
  protected void setEditorRule(TableCellEditor editor, Object rule) {
    if (editor instanceof JTSCellEditor) {
      ((JTSCellEditor) editor).setRule(rule);
    }
  }

  /** The attribute goes with the order when the order has it. */
  public AdditionalParameterType getParameterType(TableRow row) {
    Order order = getOrder(row);
    return order != null && order.getAttributes().contains(m_attribute) ? AdditionalParameterType.INCLUDE : AdditionalParameterType.EXCLUDE;
  }
}

package jcolumn;

import jattrib.Attribute;

import jclient.TableRow;

/**
 * A column of a yes/no attribute of the row's order: a set attribute shows the cell's label.
 */
public class BooleanAttributeColumn extends AttributeColumn
{
  protected BooleanAttributeColumn(Attribute attribute, int category) {
    super(attribute, category);
  }

  @Override
  public Object getCellValue(TableRow row) {
    Object value = getOrder(row) == null ? null : getOrder(row).getAttributes().get(getAttribute());
    return Boolean.TRUE.equals(value) || "true".equalsIgnoreCase(textOf(value)) ? getLabel(row) : null;
  }
}

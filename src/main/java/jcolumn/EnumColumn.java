package jcolumn;

import jattrib.Attribute;

/**
 * A column of an attribute of the row's order that takes one of a set of values.
 */
public class EnumColumn extends AttributeColumn
{
  protected EnumColumn(Attribute attribute, int category) {
    super(attribute, category);
  }
}

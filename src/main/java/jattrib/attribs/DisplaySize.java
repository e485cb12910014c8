package jattrib.attribs;

import jattrib.Attribute;

/**
 * The order attribute of the size shown of an order (its reserve size).
 */
public class DisplaySize
{
  public static final Attribute ATTRIBUTE = new Attribute("DisplaySize");
}

package jattrib.attribs;

import jattrib.Attribute;

/**
 * The order attribute of the commission policy of an order.
 */
public class CommissionPolicy
{
  public static final Attribute KEY = new Attribute("CommissionPolicy");
}

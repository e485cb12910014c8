package jattrib.attribs;

import jattrib.Attribute;

import jclient.OrderT;

/**
 * The order attribute by which a bond order ignores a negative yield to worst: such an order skips
 * the precaution warnings.
 */
public class IgnoreNegativeYTW
{
  public static final Attribute KEY = new Attribute("IgnoreNegativeYTW");

  public static boolean appliesTo(OrderT order)
  {
    return Boolean.TRUE.equals(order.getAttributes().get(KEY));
  }
}

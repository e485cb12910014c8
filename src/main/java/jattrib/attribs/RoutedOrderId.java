package jattrib.attribs;

import jattrib.Attribute;

/**
 * The order attribute of the id the destination gave a routed order.
 */
public class RoutedOrderId
{
  public static final Attribute ATTRIBUTE = new Attribute("RoutedOrderId");
}

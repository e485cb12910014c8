package jattrib.attribs;

import jattrib.Attribute;

/**
 * The order attribute of whether an order considers its cost.
 */
public class ConsiderCost
{
  public static final Attribute KEY = new Attribute("ConsiderCost");
}

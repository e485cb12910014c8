package jattrib.attribs;

import jattrib.Attribute;

/**
 * The ratio factor of a combo order: a whole number of at least 1 that replaces the legs' ratios.
 */
public class RatioFactor
{
  public static final Attribute ATTRIBUTE = new Attribute("RatioFactor");

  public static boolean isValid(double ratio) { return ratio >= 1 && ratio == Math.rint(ratio); }
}

/*
 * Constants for the invest, divest and reallocate icon sets, each with a large and a small
 * variant, created when the class loads.
 */
package jutils;

import trader.common.IconSet;

/**
 * The icons of the investment menu, large and small.
 */
public final class Icons
{
  /**
   * Private, so the class only serves as a holder of these constants.
   */
  private Icons() {}

  public static final IconSet INVEST = new IconSet("invest");
  public static final IconSet INVEST_SMALL = new IconSet("invest_small");
  public static final IconSet DIVEST = new IconSet("divest");
  public static final IconSet DIVEST_SMALL = new IconSet("divest_small");
  public static final IconSet REALLOCATE = new IconSet("reallocate");
  public static final IconSet REALLOCATE_SMALL = new IconSet("reallocate_small");
}

package twslaunch.trader.common.traverse;

/**
 * How the keyboard moves through a popup's items: in order, or not at all.
 */
public enum TraverseMode
{
  DEFAULT, NONE
}

package qmor.tickdot;

/**
 * The side of the cell a tick dot is painted on.
 */
public enum TickDotLocation
{
  LEFT, RIGHT
}

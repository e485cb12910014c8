package qmor.tickdot;

/**
 * The shape of a tick dot: a round orb, or a diamond for a marked up or down tick.
 */
public enum TickDotShape
{
  ORB, DIAMOND
}

package jibtypes;

/**
 * Who made an order: the user, or the program on its own (automatic orders skip the warnings).
 */
public enum OrderSource
{
  USER, AUTOMATIC
}

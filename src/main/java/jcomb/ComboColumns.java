package jcomb;

/**
 * The columns of combo leg tables.
 */
public class ComboColumns
{
  /** The names of all the columns. */
  public static final String[] NAMES = { "Symbol", "Ratio", "Action", "Exchange" };

  /**
   * The columns of a leg table: all of them, or with 0 the ones without the ratio.
   */
  public static String[] getColumns(int set)
  {
    return set == 0 ? new String[] { NAMES[0], NAMES[2], NAMES[3] } : NAMES.clone();
  }
}

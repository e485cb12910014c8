package veldaren;

/**
 * The defaults of the program's tables.
 */
public class TableDefaults
{
  /** No default column widths (compared by identity). */
  public static final int[] NO_WIDTHS = new int[0];
}

package jutils;

/**
 * Numbers read from text.
 */
public class NumberUtils
{
  /** The whole number of the text; 0 when it is none. */
  public static long c(String text)
  {
    try {
      return text == null ? 0 : Long.parseLong(text.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}

package jfix;

/**
 * Single-character codes of field values (status and flag fields).
 */
public class CharCodes
{
  /** The code of the value: its first character; 0 for an empty value. */
  public static char codeOf(String value)
  {
    return value == null || value.isEmpty() ? 0 : value.charAt(0);
  }
}

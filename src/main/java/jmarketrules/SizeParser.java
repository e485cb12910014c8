package jmarketrules;

import jclient.Record;

import trader.common.TraderException;

/**
 * Reads order sizes typed by the user (digits, with thousands separators).
 */
public class SizeParser
{
  /** The size; a TraderException for text that is no size. */
  public static double parse(String text, Record contract) throws TraderException {
    try {
      double size = Double.parseDouble(text.replace(",", "").trim());
      if (size < 0) {
        throw new TraderException("Invalid size: " + text);
      }
      return size;
    } catch (NumberFormatException e) {
      throw new TraderException("Invalid size: " + text);
    }
  }

  /** The size, or Double.MAX_VALUE for text that is no size. */
  public static double parseLenient(String text, Record contract) {
    try {
      return text == null ? Double.MAX_VALUE : parse(text, contract);
    } catch (TraderException e) {
      return Double.MAX_VALUE;
    }
  }
}

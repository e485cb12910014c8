package jutils;

/**
 * Reads numbers from texts; text that is not a number gives 0.
 */
public class NumberParser {
	public static int parse(String text) {
		return parseInt(text);
	}

	public static int parseInt(String text) {
		try {
			return text == null ? 0 : Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}

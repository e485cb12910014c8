package jutils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The chart debug log: an entry names its area, its level, the object it is about and its values.
 */
public class DebugLog {
	private static final Logger LOG = Logger.getLogger("charts");

	public static void log(Object area, Level level, Object key, Object... values) {
		if (!LOG.isLoggable(level))
			return;
		StringBuilder text = new StringBuilder().append('[').append(area).append("] ").append(key);
		for (int i = 0; values != null && i < values.length; i++)
			text.append(i == 0 ? ": " : ", ").append(values[i]);
		LOG.log(level, text.toString());
	}
}

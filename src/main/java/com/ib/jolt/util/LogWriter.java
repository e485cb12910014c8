package com.ib.jolt.util;

import jutils.StringUtils;

/**
 * Log lines of the analytics views: the source and its values on one line.
 */
public class LogWriter {
	/** Logs a warning from the source with the values. */
	public static void Warn(Object source, Object[] values) {
		StringBuilder sb = new StringBuilder(source == null ? "null" : source.getClass().getSimpleName());
		for (int i = 0; values != null && i < values.length; i++) {
			sb.append(i == 0 ? ": " : ", ").append(values[i]);
		}
		StringUtils.warn(sb.toString());
	}
}

package com.ib.nia.omed.view.seriesnav;

import java.awt.Color;

/**
 * Settings of the series navigator views.
 */
public class SeriesNavSettings {
	/** Border colour of values changed and not applied. */
	public static Color highlightColor = Color.ORANGE;

	/** Leftover flag that the views test; stays false. */
	public static boolean skipChecks;
}

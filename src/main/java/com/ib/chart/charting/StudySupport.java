package com.ib.chart.charting;

import com.ib.chart.ChartWindow;

/**
 * Tells whether a chart window's settings dialog offers studies: not for thumbnails.
 */
public class StudySupport {
	public static boolean isSupported(ChartWindow window) {
		return window != null && !window.isThumbnail();
	}
}

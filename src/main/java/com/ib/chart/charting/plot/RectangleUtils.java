package com.ib.chart.charting.plot;

import java.awt.geom.Rectangle2D;

/**
 * Rectangles of the plot with the right-edge padding taken off or left as margin.
 */
public class RectangleUtils {
	/** The area without the padding on its right. */
	public static Rectangle2D withPadding(Rectangle2D area, double padding) {
		return new Rectangle2D.Double(area.getX(), area.getY(), Math.max(0, area.getWidth() - padding), area.getHeight());
	}

	/** The area with the padding as margin on both sides of its width. */
	public static Rectangle2D withMargin(Rectangle2D area, double padding) {
		return new Rectangle2D.Double(area.getX() + padding, area.getY(), Math.max(0, area.getWidth() - 2 * padding), area.getHeight());
	}
}

package com.ib.chart.action;

import java.awt.geom.Point2D;

import com.ib.chart.charting.ChartraDataPanel;

/**
 * A chart with the two points (time, price) an annotation is drawn between.
 */
public class AnnotationOwner {
	private final ChartraDataPanel chart;
	private final Point2D start;
	private final Point2D end;

	public AnnotationOwner(ChartraDataPanel chart, Point2D start, Point2D end) {
		this.chart = chart;
		this.start = start;
		this.end = end;
	}

	static ChartraDataPanel getAnnotations(AnnotationOwner owner) {
		return owner.chart;
	}

	static Point2D getStart(AnnotationOwner owner) {
		return owner.start;
	}

	static Point2D getEnd(AnnotationOwner owner) {
		return owner.end;
	}
}

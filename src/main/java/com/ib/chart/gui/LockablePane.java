package com.ib.chart.gui;

import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JTextPane;
import javax.swing.border.Border;

import cybezo.data.series.SeriesAxisData;

import veldaren.AxisComponent;

/**
 * An axis pane for a data series with a lock button. Resetting and dragging
 * the axis only take effect while the pane is locked.
 */
public class LockablePane extends AxisComponent {
	private static final int PADDING = 3;
	private static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder(0, PADDING, 0, PADDING);
	private final SeriesAxisData series;
	private final DrawingToolBar lockControl;
	private boolean locked;

	/**
	 * Constructs an instance displaying for a given series.
	 * 
	 * @param series
	 *            The series to display.
	 */
	public LockablePane(SeriesAxisData series) {
		super(series);
		this.series = series;
		// Dragging is enabled here, but handleMouseDrag ignores it while the pane is unlocked.
		setDragEnabled(true);
		setLabelsVisible(false);
		lockControl = new DrawingToolBar(this);
		addMouseWheelListener(new PaneWheelListener(this));
	}

	/**
	 * Returns the button object for the locking functionality of the pane.
	 * 
	 * @return The lock button object.
	 */
	public DrawingToolBar getLockControl() {
		return lockControl;
	}

	@Override
	public void resetScale() {
		// An unlocked pane keeps its scale, and the series is not updated.
		if (locked) {
			super.resetScale();
			series.update();
		}
	}

	@Override
	protected void handleMouseDrag(MouseEvent e){
		if (locked) {
			// The series is updated before the base class applies the drag.
			series.update();
			super.handleMouseDrag(e);
		}
	}

	/**
	 * Updates the lock button for the pane and its tooltip.
	 */
	public void onLockToggled() {
		DrawingToolBar.updateIcon(lockControl);
		DrawingToolBar.updateTooltip(lockControl);
	}

	static boolean isLocked(LockablePane pane) {
		return pane.locked;
	}

	static SeriesAxisData getSeries(LockablePane pane) {
		return pane.series;
	}

	static Border getEmptyBorder() {
		return EMPTY_BORDER;
	}

	/**
	 * Returns the value it was given, so callers can use it inline.
	 */
	static boolean setLocked(LockablePane pane, boolean locked) {
		pane.locked = locked;
		return locked;
	}

	/**
	 * Gives the package access to the inherited text pane factory.
	 */
	static JTextPane createTooltipPane(String text, float scale) {
		return createTextPane(text, scale);
	}
}

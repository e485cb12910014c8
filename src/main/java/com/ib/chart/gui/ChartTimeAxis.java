/*
 * Paints the time axis below a chart and passes scrolling and dragging on to the graph model.
 * paint reads the visible min, max and right-edge times, then calls chooseTickInterval to pick a
 * tick step, a date format and alignment flags. It then walks the ticks left to right, drawing a
 * short mark at each one and a label only where the label will not overlap the previous one.
 * chooseTickInterval keeps its choice in fields that paint reads straight after, so it runs at the
 * start of every paint. Scrolling forward loads data first, scrolling back turns paging off, and a
 * drag may schedule a hint popup.
 */
package com.ib.chart.gui;

import com.ib.chart.charting.GraphModel;
import com.ib.chart.charting.gui.TimeAxisData;

import feature.ui.popup.HintPopup;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import jclient.ClientContext;

import ji18n.Language;

import veldaren.AxisComponent;

import jutils.ExtendedCalendar;

/**
 * Draws the axis at the bottom of the chart where the time is displayed.
 */
public class ChartTimeAxis extends AxisComponent {
	/**
	 * chooseTickInterval copies one of these four formats into dateFormat; TIME_FORMAT is the
	 * default for short ranges.
	 */
	private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("MM/dd HH:mm");
	private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd");
	private static final SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("MM/dd/yy");
	/**
	 * The visible width divided by this gives the wanted step between ticks.
	 */
	private static final int TARGET_TICKS = 8;
	private static final int LABEL_DIVISOR = 3;
	/**
	 * Added to the width of a sample label to give the smallest distance between the starts of two
	 * labels.
	 */
	private static final int LABEL_PADDING = 20;
	private static final int TICK_LENGTH = 2;
	private static final Color LABEL_COLOR = Color.white;
	private static final Font LABEL_FONT = new Font("TimesRoman", Font.PLAIN, 11);
	/**
	 * Formatted with the current format only to measure how wide a label is in pixels.
	 */
	private static final Date REFERENCE_DATE = new GregorianCalendar(1999, 3, 22).getTime();
	private static final long HALF_MONTH_MS = 1296000000L;
	private static final long THREE_DAYS_MS = 259200000L;
	private static final long FOUR_HOURS_MS = 14400000L;
	private static final long THIRTY_MINUTES_MS = 1800000L;
	private static final long FIFTEEN_MINUTES_MS = 900000L;
	private static final long TEN_MINUTES_MS = 600000L;
	private static final long FIVE_MINUTES_MS = 300000L;
	private static final long THREE_MINUTES_MS = 180000L;
	private final GraphModel model;
	/**
	 * Set on each paint by chooseTickInterval. Zero means no step fits, and paint then draws no
	 * ticks.
	 */
	private long tickInterval;
	private SimpleDateFormat dateFormat;
	/**
	 * When set, the tick walk starts at minTime truncated to its week.
	 */
	private boolean alignToDay;
	/**
	 * When set, each labelled tick is snapped with truncateToDay(..., true), and its offset and
	 * pixel position are worked out again.
	 */
	private boolean alignToMonth;
	/**
	 * When set, ticks are real times placed through toOffset, and the tick count comes from
	 * rightTime. When clear, ticks are offsets advanced by a fixed pixel step.
	 */
	private boolean alignToPeriod;

	/**
	 * Constructs an instance.
	 * 
	 * @param model
	 *            The graph model, allowing the axis to notify the model
	 *            when more data is needed.
	 * @param data
	 *            The time axis data, from which the axis gets information about
	 *            what times to display and where.
	 */
	public ChartTimeAxis(GraphModel model, TimeAxisData data) {
		super(data);
		this.model = model;
	}

	/**
	 * Returns the data for the axis.
	 * 
	 * @return The data for the axis.
	 */
	public TimeAxisData getTimeData() {
		return (TimeAxisData) getData();
	}

	@Override
	public int getScrollStep() {
		// For example, a 600-pixel axis scrolls 200 pixels per step.
		return getAxisLength() / LABEL_DIVISOR;
	}

	@Override
	protected int getPreferredExtent() {
		// Reserves room for the longest label on top of the base extent.
		return getLabelWidth(getTimeData().getLongestLabel()) + super.getPreferredExtent();
	}

	@Override
	public void scroll(int unit, int amount) {
		/*
		 * Moving towards the current time may need more data in the model
		 * before the view is moved.
		 */
		if (amount > 0) {
			// Data is loaded before the view moves; the early return leaves paging untouched in
			// this direction.
			model.ensureDataLoaded();
			super.scroll(unit, amount);
			return;
		}
		/*
		 * Moving towards earlier data turns paging off.
		 */
		if (amount < 0) {
			// An amount of zero reaches super.scroll without any call to the model.
			model.setPaging(false);
		}
		super.scroll(unit, amount);
	}

	@Override
	public void startDrag() {
		model.beginAxisDrag();
		super.startDrag();
		if (!ClientContext.getInstance().getConfiguration().getDataModel().isMoveDataHintShown()) {
			// invokeLater shows the hint after the current event has been handled. Until the popup
			// sets the shown flag, further drags can still schedule it.
			SwingUtilities.invokeLater(new MoveDataHintTask(this));
		}
	}

	@Override
	public void stopDrag() {
		model.endAxisDrag();
	}

	@Override
	protected boolean canScrollTo(int position) {
		// Scrolling is allowed only to a position whose time lies inside the axis data.
		int time = positionToValue(position);
		return getTimeData().contains(time);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if (!getTimeData().hasData()) {
			return;
		}

		/*
		 * Paint tick marks on pixel positions where tick times are. Keep track
		 * of the next position where we'll paint a label (to avoid overwriting
		 * an earlier label) and place the label below the tick mark.
		 */
		long minTime = getTimeData().getMinTime();
		long maxTime = getTimeData().getMaxTime();
		long timeWidth = maxTime - minTime;
		long rightTime = getTimeData().getRightTime() - minTime;
		// A range that GraphModel treats as empty paints no ticks.
		boolean emptyRange = GraphModel.isEmptyRange(minTime, maxTime);
		if (emptyRange) {
			return;
		}
		// tickDelta uses long division. For example, 0 to 3,600,000 ms with the same right time
		// gives tickDelta 450,000. That passes the 300,000 test but not the 600,000 test, so the
		// step is ceil(450,000 / 600,000) × 600,000 = 600,000.
		chooseTickInterval(timeWidth / TARGET_TICKS, rightTime);
		// Zero also keeps the tick-count divisions below from dividing by zero.
		if (tickInterval == 0) {
			return;
		}

		// In the example, 3,600,000 / 600,000 gives 6 ticks.
		int tickCount = alignToPeriod ? (int) Math.ceil((double) rightTime / tickInterval)
				: (int) Math.ceil((double) timeWidth / tickInterval);
		// In the example, 600 pixels / 3,600,000 ms gives 100 pixels per 600,000 ms tick.
		double pixelsPerMilli = (double) getSize().width / timeWidth;
		long ticksInPixels = (long) (tickInterval * pixelsPerMilli);
		int labelY = getSize().height - 1;
		int tickDistance = 0;
		// Ticks based on offsets start at offset 0; period ticks start at minTime truncated to its
		// day.
		long startTickTime = alignToPeriod ? ExtendedCalendar.truncateToDay(minTime, false) : 0L;
		int nextLabelPosition = 0;
		long currentTickTime = alignToDay ? ExtendedCalendar.truncateToWeek(minTime) : startTickTime;
		// The sample label width plus LABEL_PADDING gives the minimum distance to the next label.
		int maxNextDrawPosition = g.getFontMetrics(LABEL_FONT).stringWidth(dateFormat.format(REFERENCE_DATE)) + LABEL_PADDING;

		g.setFont(LABEL_FONT);
		g.setColor(LABEL_COLOR);

		// Only the alignToPeriod branch reads this; each pass looks one tick ahead.
		long nextTickLocation = getTimeData().toOffset(currentTickTime);
		for (int i = 0; i < tickCount; i++) {
			if (alignToPeriod) {
				long tickLocation = nextTickLocation;
				nextTickLocation = getTimeData().toOffset(currentTickTime + tickInterval);
				// Two ticks whose times map to the same offset are skipped without drawing
				// anything, but the time still advances.
				if (tickLocation == nextTickLocation) {
					currentTickTime += tickInterval;
					continue;
				}
				// In period mode the pixel position comes from the offset, so the fixed step added
				// at the end of the loop is replaced on every pass.
				tickDistance = (int) (tickLocation * pixelsPerMilli);
			}

			if (tickDistance >= nextLabelPosition) {
				// Outside period mode currentTickTime holds an offset, and toTime turns it back
				// into a time for the label.
				long alignedTime = alignToPeriod ? currentTickTime : getTimeData().toTime(currentTickTime);

				if (alignToMonth) {
					alignedTime = ExtendedCalendar.truncateToDay(alignedTime, true);
					// The walk continues from the snapped offset, so every later tick shifts along
					// with it.
					currentTickTime = getTimeData().toOffset(alignedTime);
					tickDistance = (int) (currentTickTime * pixelsPerMilli);
				}

				String tickValueStr = dateFormat.format(new Date(alignedTime));
				g.drawLine(tickDistance, 0, tickDistance, TICK_LENGTH);
				g.drawString(tickValueStr, (int) (tickDistance + TICK_LENGTH), labelY);
				// For example, a tick at 100 with a 60-pixel minimum allows the next label from
				// pixel 162 on.
				nextLabelPosition = tickDistance + TICK_LENGTH + maxNextDrawPosition;
			}
			currentTickTime += tickInterval;
			// Outside period mode ticks advance by a fixed number of pixels.
			tickDistance = (int) (tickDistance + ticksInPixels);
		}
	}

	private void showMoveDataHint() {
		JTextPane textPane = createTextPane(Language.getString("Move_data_hint"), 1.1f);
		// The shown flag is set before the popup appears, so startDrag stops scheduling the hint
		// from then on.
		ClientContext.getInstance().getConfiguration().getDataModel().setMoveDataHintShown(true);

		// The popup is anchored to the chart's info bar component at offset (0, 10).
		HintPopup tip = new HintPopup(model.getView().getParentComponent(), model.getChart().getMainContent()
				.getInfoBar().getComponent(), textPane, new Point(0, 10),
				6);
		tip.display();
	}

	/**
	 * The flags are reset first, so no choice carries over from an earlier paint. Branches are
	 * tested in order: the first five use rightTime, and the rest round tickDelta up to a whole
	 * multiple of a unit. For example, a tickDelta of 1,000,000 is above 900,000, giving
	 * ceil(1,000,000 / 1,800,000) × 1,800,000 = 1,800,000.
	 */
	private void chooseTickInterval(double tickDelta, double rightTime) {
		dateFormat = TIME_FORMAT;
		alignToMonth = alignToDay = alignToPeriod = false;
		// Month and week intervals depend on the visible range up to the right edge
		double periodDelta = rightTime / TARGET_TICKS;
		// For example, a rightTime of 30,000,000,000 gives a periodDelta of 3,750,000,000, and
		// ceil(1.40) × 2,678,400,000 = 5,356,800,000.
		if (periodDelta > 2678400000L) {
			tickInterval = ((long) Math.ceil(periodDelta / 2678400000L))
					* 2678400000L;
			dateFormat = YEAR_FORMAT;
			alignToPeriod = true;
		} else if (periodDelta > 604800000L) {
			tickInterval = ((long) Math.ceil(periodDelta / 604800000L))
					* 604800000L;
			dateFormat = DATE_FORMAT;
			alignToDay = alignToPeriod = true;
		} else if (periodDelta > 86400000L && rightTime >= HALF_MONTH_MS) {
			tickInterval = ((long) Math.ceil(tickDelta / 86400000L))
					* 86400000L;
			alignToMonth = true;
			dateFormat = DATE_FORMAT;
		} else if (rightTime > THREE_DAYS_MS) {
			// A fixed step of 86,400,000 ms.
			tickInterval = 86400000L;
			dateFormat = DATE_FORMAT;
			alignToPeriod = true;
		} else if (rightTime > 86400000L) {
			tickInterval = FOUR_HOURS_MS;
			dateFormat = DATE_TIME_FORMAT;
			alignToPeriod = true;
		} else if (tickDelta > THIRTY_MINUTES_MS) {
			// From here on rightTime is at most 86,400,000, so only tickDelta decides the step.
			tickInterval = ((long) Math.ceil(tickDelta / 3600000L))
					* 3600000L;
		} else if (tickDelta > FIFTEEN_MINUTES_MS) {
			tickInterval = ((long) Math.ceil(tickDelta / THIRTY_MINUTES_MS))
					* THIRTY_MINUTES_MS;
		} else if (tickDelta > TEN_MINUTES_MS) {
			tickInterval = ((long) Math.ceil(tickDelta / FIFTEEN_MINUTES_MS))
					* FIFTEEN_MINUTES_MS;
		} else if (tickDelta > FIVE_MINUTES_MS) {
			tickInterval = ((long) Math.ceil(tickDelta / TEN_MINUTES_MS))
					* TEN_MINUTES_MS;
		} else if (tickDelta > THREE_MINUTES_MS) {
			tickInterval = ((long) Math.ceil(tickDelta / FIVE_MINUTES_MS))
					* FIVE_MINUTES_MS;
		} else if (tickDelta > 60000L) {
			tickInterval = ((long) Math.ceil(tickDelta / 60000L))
					* 60000L;
		} else {
			// With tickDelta at 60,000 or below, no step is chosen and paint draws no ticks.
			tickInterval = 0;
		}
	}

	/**
	 * Static entry point that MoveDataHintTask calls from the event queue.
	 */
	static void launchMoveDataHint(ChartTimeAxis axis) {
		axis.showMoveDataHint();
	}
}

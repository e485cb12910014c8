/*
 * Provides a JFreeChart date axis whose timeline comes from a TradingCalendarAxis, so the spacing
 * of ticks follows trading time. It builds a ladder of tick units from five seconds to one year,
 * plus one trading-week unit. It picks the smallest unit whose label fits inside one unit's
 * on-screen width, then draws labels from left to right and drops any label that would overlap the
 * previous one or pass the right edge of the data area. Range changes go to one of four RangeState
 * objects, chosen from the chart context's range mode. A change of anchor rebuilds the tick units,
 * and destroy releases the states.
 */
package com.ib.chart.charting.axis;

import com.ib.chart.charting.ChartContext;
import com.ib.chart.charting.gui.ChartDateFormat;
import com.ib.chart.charting.plot.RectangleUtils;

import solleza.data.PeriodUnit;
import solleza.data.TradingDay;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.DateFormat;
import java.util.List;
import java.util.logging.Level;

import belvalio.chart.TwsChartSettings;

import jutils.ChartLogWriter$DebugArea;
import jutils.DebugLog;
import jutils.Disposer;
import jutils.ExtendedCalendar;
import jutils.TradingDayChecker;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.DateTick;
import org.jfree.chart.axis.DateTickMarkPosition;
import org.jfree.chart.axis.DateTickUnit;
import org.jfree.chart.axis.TickType;
import org.jfree.chart.axis.TickUnitSource;
import org.jfree.chart.axis.TickUnits;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.ValueAxisPlot;
import org.jfree.data.DomainInfo;
import org.jfree.data.Range;
import org.jfree.data.time.DateRange;
import org.jfree.text.TextUtilities;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;

import twslaunch.trader.common.AxisLifecycle;

public class TradingDayAxis extends DateAxis implements DomainInfo, AxisLifecycle {

   /**
    * Minimum gap, in Java2D units, kept after each drawn label before the next label may start.
    */
   private static final int TICK_GAP = 4;

   /**
    * Source format: its time zone sets the axis zone and the offset used in isHiddenValue, and
    * every derived label format below wraps it.
    */
   private final DateFormat dateFormat;

   private final TradingCalendarAxis calendarAxis;
   private final ChartContext chart;

   private final DateFormat yearFormat;
   private final DateFormat yearMonthFormat;
   private final DateFormat monthDayFormat;
   private final DateFormat hourMinuteSecondFormat;
   private final DateFormat hourMinuteFormat;

   private final RangeState defaultState;
   private final RangeState alternateState;
   private final RangeState minimalState;
   private final RangeState fallbackState;
   /**
    * Starts as RangeState.NONE and is replaced by selectRangeState at the end of the constructor;
    * setRange forwards each new range to it.
    */
   private RangeState currentState;

   /**
    * Set by the constructor and updateAnchor; zoomToRange sets it to the trading length between
    * the zoom bounds.
    */
   private long timelineAnchor;
   /**
    * Last key given to setRefreshKey; it starts at 0, so a first anchor of 0 causes no rebuild
    * there.
    */
   private long lastRefreshKey;

   public long getTimelineAnchor() {
      return timelineAnchor;
   }

   /**
    * Order matters: the label formats must exist before setTimelineAnchor and
    * initStandardTickUnits build tick units from them, and selectRangeState runs last, once the
    * states are built.
    */
   public TradingDayAxis(TradingCalendarAxis tradingCalendarAxis, DateFormat dateFormat, ChartContext cc, long timelineAnchor) {
      super(null, dateFormat.getTimeZone());
      this.currentState = RangeState.NONE;

      this.dateFormat = dateFormat;
      this.calendarAxis = tradingCalendarAxis;
      this.chart = cc;

      this.yearFormat = new ChartDateFormat("yyyy", this.dateFormat);
      this.yearMonthFormat = new ChartDateFormat("yyyy/MM", this.dateFormat);
      this.monthDayFormat = new ChartDateFormat("MM/dd", this.dateFormat);
      this.hourMinuteFormat = new ChartDateFormat("HH:mm", this.dateFormat);
      this.hourMinuteSecondFormat = new ChartDateFormat("HH:mm:ss", this.dateFormat);

      this.defaultState = new BoundedRangeState(this, this.chart.getRangeModel(), this.chart, this.chart.getDefaultRangeSize());
      this.alternateState = new BoundedRangeState(this, this.chart.getRangeModel(), this.chart, this.chart.getAlternateRangeSize());
      this.minimalState = new MinimalRangeState(this, this.chart.getRangeModel(), this.chart);
      this.fallbackState = new FallbackRangeState(this, this.chart.getRangeModel(), this.chart);

      AxisBinder.bind(this, this.chart.getStyle(), this.chart.getAxisSettings());

      setTimeline(tradingCalendarAxis);
      setTickMarkPosition(DateTickMarkPosition.START);
      setVerticalTickLabels(false);

      // The font is derived only when the size differs, which keeps its family and style.
      int tickLabelFontSize = cc.getStyle().getTickLabelFontSize();
      if (getTickLabelFont().getSize() != tickLabelFontSize) {
         setTickLabelFont(getTickLabelFont().deriveFont((float)tickLabelFontSize));
      }

      setTimelineAnchor(timelineAnchor);
      initStandardTickUnits();
      selectRangeState();
   }

   /**
    * Releases all four states; currentState is left pointing at one of them.
    */
   public void destroy() {
      Disposer.release(this.defaultState);
      Disposer.release(this.alternateState);
      Disposer.release(this.minimalState);
      Disposer.release(this.fallbackState);
   }

   @Override
   public AxisState draw(Graphics2D g2, double cursor, Rectangle2D plotArea, Rectangle2D dataArea, RectangleEdge edge, PlotRenderingInfo plotState) {
      // When the time axis is hidden, nothing is drawn and null is returned in place of an axis
      // state.
      if (!this.chart.getChartModel().isTimeAxisHidden()) {
         Shape savedClip = g2.getClip();

         // Let the clip end at the right edge of the data area
         Rectangle2D clipBounds = savedClip.getBounds2D();
         // The width is chosen so the clip's right edge equals the data area's right edge, e.g.
         // clip minX 10 and data area minX 50, width 400: width 440, right edge 450.
         clipBounds.setRect(clipBounds.getMinX(), clipBounds.getMinY(), dataArea.getWidth() + (dataArea.getMinX() - clipBounds.getMinX()), clipBounds.getHeight());
         g2.setClip(clipBounds);

         Rectangle2D axisArea = RectangleUtils.withPadding(dataArea, this.chart.getDimensions().getPadding());
         AxisState result = super.draw(g2, cursor, plotArea, axisArea, edge, plotState);

         // Restores the caller's clip so the narrowed clip does not affect later drawing.
         g2.setClip(savedClip);
         return result;
      } else {
         return null;
      }
   }

   @Override
   protected void drawAxisLine(Graphics2D g2, double cursor, Rectangle2D dataArea, RectangleEdge edge) {
      // The area passed in has already been padded by draw, and the same padding is then applied
      // again through withMargin.
      super.drawAxisLine(g2, cursor, RectangleUtils.withMargin(dataArea, this.chart.getDimensions().getPadding()), edge);
   }

   @SuppressWarnings("unchecked")
   @Override
   protected AxisState drawTickMarksAndLabels(Graphics2D g2, double cursor,
                                              Rectangle2D plotArea, Rectangle2D dataArea, RectangleEdge edge) {
      // Replaces the JFreeChart version so that labels can be skipped when they overlap.
      AxisState state = new AxisState(cursor);
      if (isAxisLineVisible()) {
         drawAxisLine(g2, cursor, dataArea, edge);
      }

      List ticks = refreshTicks(g2, state, dataArea, edge);
      g2.setFont(getTickLabelFont());
      // usedSpace is the x position after the last drawn label plus TICK_GAP; it starts at the
      // data area's left edge, so a label starting at or left of that edge is skipped.
      double usedSpace = dataArea.getMinX();

      // A tick's mark is drawn even when its label was skipped.
      for (Object tickObj : ticks) {
         DateTick tick = (DateTick)tickObj;
         usedSpace = drawTickLabel(g2, cursor, dataArea, edge, usedSpace, tick);
         drawTickMark(g2, cursor, dataArea, edge, tick);
      }

      // Space is reserved from all ticks, including those whose labels were skipped.
      reserveTickLabelSpace(g2, plotArea, edge, state, ticks);
      return state;
   }

   /**
    * Returns the new used-space boundary. For example, with usedSpace 0 a label at minX 100 with
    * width 30 is drawn and returns 134; a next label at minX 130 is skipped, while one at minX 140
    * is drawn if its maxX stays below the data area's right edge.
    */
   private double drawTickLabel(Graphics2D g2, double cursor, Rectangle2D dataArea,
                                RectangleEdge edge, double usedSpace, DateTick tick) {
      if (!isTickLabelsVisible()) {
         return usedSpace;
      }

      g2.setPaint(getTickLabelPaint());
      float[] anchor = calculateAnchorPoint(tick, cursor, dataArea, edge);
      Shape labelShape = TextUtilities.calculateRotatedStringBounds(
              tick.getText(), g2, anchor[0], anchor[1], tick.getTextAnchor(), tick.getAngle(), tick.getRotationAnchor());
      // With no bounds to measure, the label is not drawn and usedSpace stays as it was.
      if (labelShape == null) {
         return usedSpace;
      }

      Rectangle2D labelBounds = labelShape.getBounds2D();
      double minX = labelBounds.getMinX();
      double maxX = labelBounds.getMaxX();
      // Both tests use >=, so a label that only touches the previous label or the right edge is
      // also skipped.
      boolean doesNotFitInTheLeft = usedSpace >= minX;
      boolean doesNotFitInTheRight = maxX >= dataArea.getMaxX();
      if (doesNotFitInTheLeft || doesNotFitInTheRight) {
         DebugLog.log(ChartLogWriter$DebugArea.AXIS, Level.FINER, this, new Object[] {"Skip", tick.getDate(), tick.getText(), Double.valueOf(usedSpace), Double.valueOf(minX), Double.valueOf(maxX)});
         return usedSpace;
      } else {
         TextUtilities.drawRotatedString(
                 tick.getText(), g2, anchor[0], anchor[1], tick.getTextAnchor(), tick.getAngle(), tick.getRotationAnchor());
         // minX plus width is the label's right edge; the gap then follows it.
         return minX + labelBounds.getWidth() + TICK_GAP;
      }
   }

   private void reserveTickLabelSpace(Graphics2D g2, Rectangle2D plotArea,
                                      RectangleEdge edge, AxisState state, List ticks) {
      // Ticks are stored in the state before the visibility check, so they are recorded even when
      // labels are hidden; in that case the cursor does not move.
      state.setTicks(ticks);
      double reservedSpace = 0.0;
      if (!isTickLabelsVisible()) {
         return;
      }

      // Side edges reserve the widest label and top or bottom edges reserve the tallest.
      if (edge == RectangleEdge.LEFT) {
         reservedSpace = findMaximumTickLabelWidth(ticks, g2, plotArea, isVerticalTickLabels());
         state.cursorLeft(reservedSpace);
      } else if (edge == RectangleEdge.RIGHT) {
         reservedSpace = findMaximumTickLabelWidth(ticks, g2, plotArea, isVerticalTickLabels());
         state.cursorRight(reservedSpace);
      } else if (edge == RectangleEdge.TOP) {
         reservedSpace = findMaximumTickLabelHeight(ticks, g2, plotArea, isVerticalTickLabels());
         state.cursorUp(reservedSpace);
      } else if (edge == RectangleEdge.BOTTOM) {
         reservedSpace = findMaximumTickLabelHeight(ticks, g2, plotArea, isVerticalTickLabels());
         state.cursorDown(reservedSpace);
      }
   }

   private void drawTickMark(Graphics2D g2, double cursor, Rectangle2D dataArea, RectangleEdge edge, DateTick tick) {
      // Only major ticks get a mark.
      if (!isTickMarksVisible() || !tick.getTickType().equals(TickType.MAJOR)) {
         return;
      }

      Line2D.Double mark = null;
      double outSide = getTickMarkOutsideLength();
      double inSide = getTickMarkInsideLength();
      // Screen position of the tick along the axis; RIGHT and BOTTOM swap the directions of the
      // outside and inside lengths compared with LEFT and TOP.
      float value = (float)valueToJava2D(tick.getValue(), dataArea, edge);
      g2.setStroke(getTickMarkStroke());
      g2.setPaint(getTickMarkPaint());
      if (edge == RectangleEdge.LEFT) {
         mark = new Line2D.Double(cursor - outSide, value, cursor + inSide, value);
      } else if (edge == RectangleEdge.RIGHT) {
         mark = new Line2D.Double(cursor + outSide, value, cursor - inSide, value);
      } else if (edge == RectangleEdge.TOP) {
         mark = new Line2D.Double(value, cursor - outSide, value, cursor + inSide);
      } else if (edge == RectangleEdge.BOTTOM) {
         mark = new Line2D.Double(value, cursor + outSide, value, cursor - inSide);
      }

      g2.draw(mark);
   }

   /**
    * A new TickUnits is built on each call, so a rebuild replaces the whole previous set. The
    * trading-week unit uses the calendar axis, while every other unit is a plain DateTickUnit.
    */
   private void initStandardTickUnits() {

      TickUnits units = new TickUnits();
      units.add(new DateTickUnit(DateTickUnit.SECOND, 5, this.hourMinuteSecondFormat));
      units.add(new DateTickUnit(DateTickUnit.SECOND, 10, this.hourMinuteSecondFormat));
      units.add(new DateTickUnit(DateTickUnit.SECOND, 15, this.hourMinuteSecondFormat));
      units.add(new DateTickUnit(DateTickUnit.SECOND, 30, this.hourMinuteSecondFormat));

      units.add(new DateTickUnit(DateTickUnit.MINUTE, 1, this.hourMinuteFormat));
      units.add(new DateTickUnit(DateTickUnit.MINUTE, 5, this.hourMinuteFormat));
      units.add(new DateTickUnit(DateTickUnit.MINUTE, 10, this.hourMinuteFormat));
      units.add(new DateTickUnit(DateTickUnit.MINUTE, 15, this.hourMinuteFormat));
      units.add(new DateTickUnit(DateTickUnit.MINUTE, 30, this.hourMinuteFormat));

      units.add(new DateTickUnit(DateTickUnit.HOUR, 1, this.hourMinuteFormat));
      units.add(new DateTickUnit(DateTickUnit.HOUR, 2, this.hourMinuteFormat));
      units.add(new DateTickUnit(DateTickUnit.HOUR, 3, this.hourMinuteFormat));
      units.add(new DateTickUnit(DateTickUnit.HOUR, 4, this.hourMinuteFormat));

      units.add(new TradingDayTickUnit(PeriodUnit.WEEK, this.monthDayFormat, this.calendarAxis));

      units.add(new DateTickUnit(DateTickUnit.DAY, 7, this.monthDayFormat));
      units.add(new DateTickUnit(DateTickUnit.DAY, 14, this.monthDayFormat));

      units.add(new DateTickUnit(DateTickUnit.MONTH, 1, this.yearMonthFormat));
      units.add(new DateTickUnit(DateTickUnit.MONTH, 2, this.yearMonthFormat));
      units.add(new DateTickUnit(DateTickUnit.MONTH, 3, this.yearMonthFormat));
      units.add(new DateTickUnit(DateTickUnit.MONTH, 6, this.yearMonthFormat));

      units.add(new DateTickUnit(DateTickUnit.YEAR, 1, this.yearFormat));

      setStandardTickUnits(units);
      // Turns on automatic unit selection without sending a change event.
      setAutoTickUnitSelection(true, false);
   }

   /**
    * Begins at the smallest unit of at least one millisecond and moves to larger units. A unit is
    * accepted when its label width is less than the pixels one unit spans, measured from the
    * calendar start time only. For example, 5 seconds spanning 3 px with a 50 px label is
    * rejected, and 1 hour spanning 60 px is accepted.
    */
   @Override
   protected void selectHorizontalAutoTickUnit(Graphics2D g2, Rectangle2D dataArea, RectangleEdge edge) {

      long bgnVal = this.calendarAxis.getStartTime();
      double x0 = valueToJava2D(bgnVal, dataArea, edge);
      TickUnitSource tickUnitSource = getStandardTickUnits();
      DateTickUnit unit1 = (DateTickUnit)tickUnitSource.getCeilingTickUnit(new DateTickUnit(DateTickUnit.MILLISECOND, 1));

      // Take the smallest unit whose label fits into one unit's width
      while (true) {
         double unitLabelWidth = measureTickLabelWidth(g2, unit1);
         long endVal = bgnVal + (long)unit1.getSize();
         double x1 = valueToJava2D(endVal, dataArea, edge);
         double unitWidth = Math.abs(x1 - x0);

         DateTickUnit unit2 = (DateTickUnit)tickUnitSource.getLargerTickUnit(unit1);
         // getLargerTickUnit returns the same unit once there is no larger one, and that ends the
         // search with the largest unit.
         boolean lastUnit = unit2 == unit1;

         DebugLog.log(ChartLogWriter$DebugArea.AXIS, Level.FINEST, this, new Object[] {"Trying unit", unit1, ExtendedCalendar.dayOf(bgnVal), ExtendedCalendar.dayOf(endVal), Double.valueOf(unitLabelWidth), Double.valueOf(unitWidth)});
         if (unitLabelWidth < unitWidth || lastUnit) {
            DebugLog.log(ChartLogWriter$DebugArea.AXIS, Level.FINEST, this, new Object[] {"Accepted", lastUnit ? "out of units" : "OK"});
            setTickUnit(unit1, false, false);
            return;
         }

         unit1 = unit2;
      }
   }

   @Override
   public String toString() {
      // Names the axis by symbol and bar size, for instance in the debug log entries that receive
      // this axis as their source.
      TwsChartSettings setting = this.chart.getChartModel().getSettings();
      return "TradingDayAxis[" + setting.getSymbol() + " " + setting.getBarSize() + "]";
   }

   /**
    * With positive padding, the maximum is pushed out to the domain's upper bound plus one full
    * domain length. For a domain of 1000 to 5000 that gives 9000 ms, and the later of this and the
    * superclass value is returned.
    */
   @Override
   public java.util.Date getMaximumDate() {
      java.util.Date result = super.getMaximumDate();
      if (this.chart.getDimensions().getPadding() <= 0) {
         return result;
      } else {
         Range range = this.chart.getDomainRange();
         double max = range.getUpperBound() + range.getLength();
         java.util.Date alternative = new java.util.Date(Math.round(max));
         return alternative.getTime() > result.getTime() ? alternative : result;
      }
   }

   /**
    * Estimates the label width from only two samples, the range's lower and upper dates formatted
    * with the unit, taking the wider of the two plus the left and right insets.
    */
   private double measureTickLabelWidth(Graphics2D g2, DateTickUnit unit) {

      RectangleInsets insets = getTickLabelInsets();
      double result = insets.getLeft() + insets.getRight();

      Font font = getTickLabelFont();
      DateRange range = (DateRange)getRange();
      java.util.Date lower = range.getLowerDate();
      java.util.Date upper = range.getUpperDate();
      String lowerStr = unit.dateToString(lower);
      String upperStr = unit.dateToString(upper);
      FontMetrics fm = g2.getFontMetrics(font);
      return result + Math.max(fm.stringWidth(lowerStr), fm.stringWidth(upperStr));
   }

   public double getDomainLowerBound(boolean includeInterval) {
      return getDomainBounds(includeInterval).getLowerBound();
   }

   public double getDomainUpperBound(boolean includeInterval) {
      return getDomainBounds(includeInterval).getUpperBound();
   }

   /**
    * Gives the axis's current range whatever includeInterval is, and both bound getters above rely
    * on it.
    */
   public Range getDomainBounds(boolean includeInterval) {
      return getRange();
   }

   /**
    * With a fixed auto range, lower is the upper bound minus that length in plain milliseconds.
    * Otherwise the bounds are turned into timeline values, widened to the minimum size, given
    * margins and turned back. Example: timeline 1000 to 1400 with a minimum of 600 widens by 100
    * on each side to 900 to 1500. An upper margin of 0.05 then adds 0.05 × 400 = 20, giving 1520,
    * since the margins use the range from before widening.
    */
   @Override
   protected void autoAdjustRange() {
      if (this.chart != null && this.chart.getChartModel() != null) {
         Plot plot = getPlot();
         if (plot != null) {
            if (plot instanceof ValueAxisPlot) {
               Range r = ((ValueAxisPlot)plot).getDataRange(this);
               if (r != null) {
                  long lower;
                  long upper = (long)r.getUpperBound();
                  // Ends true only on the non-fixed branch, where it marks the bounds as timeline
                  // values that must be turned back into milliseconds.
                  boolean fixedAutoRange = true;
                  long fixedRange = (long)getFixedAutoRange();
                  if (fixedRange > 0.0D) {
                     lower = (long)r.getUpperBound() - fixedRange;
                     fixedAutoRange = false;
                  } else {
                     lower = getTimeline().toTimelineValue((long)r.getLowerBound());
                     upper = getTimeline().toTimelineValue(upper);

                     double range = upper - lower;
                     long minRange = (long)getAutoRangeMinimumSize();
                     if (range < minRange) {
                        // Integer division, so an odd shortfall loses one millisecond in total.
                        long expand = (long)(minRange - range) / 2L;
                        upper += expand;
                        lower -= expand;
                     }

                     upper += (long)(range * getUpperMargin());
                     lower = lower - (long)(range * getLowerMargin());
                  }

                  if (fixedAutoRange) {
                     upper = getTimeline().toMillisecond(upper);
                     lower = getTimeline().toMillisecond(lower);
                     setRange(new DateRange(new java.util.Date(lower), new java.util.Date(upper)), false, false);
                  } else {
                     setRange(new DateRange(new java.util.Date(lower), new java.util.Date(upper)), false, false);
                  }

               }
            }
         }
      }
   }

   @Override
   public List refreshTicks(Graphics2D g2, AxisState state, Rectangle2D dataArea, RectangleEdge edge) {
      // Passes straight to the superclass and exposes the call publicly for
      // drawTickMarksAndLabels.
      return super.refreshTicks(g2, state, dataArea, edge);
   }

   /**
    * For the trading-week unit, ticks before the last day's start are hidden when they fall on no
    * trading day or on a closed day. Other ticks are hidden on non-trading calendar days or before
    * the minimum date. For other units, units under a day (86400000 ms) use the superclass rule,
    * and day-sized or larger units hide nothing.
    */
   @Override
   public boolean isHiddenValue(long value) {

      boolean hide = false;
      if (this.getTickUnit() instanceof TradingDayTickUnit) {
         // Shifts by the zone offset. If the shifted value lands exactly on a UTC day boundary,
         // for example 82800000 plus an offset of 3600000 gives 86400000, that value is looked up;
         // otherwise the original value is.
         long nonDstValue = value + this.dateFormat.getTimeZone().getOffset(value);
         long remainder1 = nonDstValue % 86400000L;
         long valueToCheck = remainder1 == 0L ? nonDstValue : value;

         TradingDay tday = this.calendarAxis.findDay(valueToCheck);
         long minimumDate = this.getMinimumDate().getTime();
         // With no last day, every value counts as before the last day, so the open-day check
         // applies to all values.
         long lastDayStart = this.calendarAxis.getLastDay() == null ? Long.MAX_VALUE : this.calendarAxis.getLastDay().getStart();

         ExtendedCalendar cal = ExtendedCalendar.dayOf(valueToCheck);
         // The calendar check is skipped for daily periods and for the last day.
         boolean nonTradingDay = !this.calendarAxis.isDailyPeriod() && tday != this.calendarAxis.getLastDay() ? !TradingDayChecker.isTradingDay(cal) : false;

         if (value < lastDayStart && (tday == null || !tday.isOpen())) {
            return true;
         }

         hide = nonTradingDay || value < minimumDate;
         return hide;
      } else {
         double tickSize = this.getTickUnit().getSize();
         if (tickSize < 8.64E7D) {
            return super.isHiddenValue(value);
         } else {
            return hide;
         }
      }
   }

   @SuppressWarnings("deprecation")
   @Override
   protected java.util.Date nextStandardDate(java.util.Date date, DateTickUnit unit) {
      // Standard units ask the superclass for the next date after the date moved 500 ms forward,
      // while the trading-week unit simply adds its own step.
      return (!(unit instanceof TradingDayTickUnit)) ? super.nextStandardDate(new java.util.Date(date.getTime() + 500L), unit) : unit.addToDate(date);
   }

   @Override
   public void setRange(Range range, boolean turnOffAutoRange, boolean notify) {
      // The state sees the range before the superclass stores it and fires any change event.
      if (this.currentState != null) {
         this.currentState.applyRange(range);
      }

      super.setRange(range, turnOffAutoRange, notify);
   }

   @Override
   public java.util.Date calculateLowestVisibleTickValue(DateTickUnit unit) {
      java.util.Date tick = super.calculateLowestVisibleTickValue(unit);
      // Unit code 2 is DateTickUnit.DAY, so this applies to the 7-day unit. The tick snaps to its
      // week start and steps back one more week (604800000 ms) unless that would fall before the
      // minimum date.
      if (unit.getUnit() == 2 && unit.getCount() == 7) {
         long tickTime = tick.getTime();
         long minDate = this.getMinimumDate().getTime();
         tickTime = ExtendedCalendar.weekStart(tickTime);
         if (tickTime - 604800000L < minDate) {
            tick = new java.util.Date(tickTime);
            return tick;
         } else {
            tick = new java.util.Date(tickTime - 604800000L);
            return tick;
         }
      } else {
         return tick;
      }
   }

   /**
    * The refresh key is set from the anchor, so a new anchor rebuilds the tick units.
    */
   private void setTimelineAnchor(long timelineAnchor) {
      this.timelineAnchor = timelineAnchor;
      this.setRefreshKey(this.timelineAnchor);
   }

   public void applyCurrentState() {
      if (this.currentState != null) {
         this.currentState.apply();
      }

   }

   /**
    * The anchor is stored first so that the reapplied state works with the new value.
    */
   public void updateAnchor(long timelineAnchor) {
      this.setTimelineAnchor(timelineAnchor);
      this.applyCurrentState();
   }

   /**
    * setRange goes through the overridden setRange, so the current state sees the zoom range
    * before the anchor becomes the trading length between the rounded bounds.
    */
   public void zoomToRange(double lower, double upper) {
      this.setAutoRange(false);
      this.setRange(lower, upper);
      long lowerTs = Math.round(lower);
      long upperTs = Math.round(upper);
      this.setTimelineAnchor(this.calendarAxis.tradingLength(lowerTs, upperTs));
   }

   /**
    * Rebuilds the tick units only when the key changes; the key is stored in either case.
    */
   public void setRefreshKey(long timelineAnchor) {
      if (this.lastRefreshKey != timelineAnchor) {
         this.initStandardTickUnits();
      }

      this.lastRefreshKey = timelineAnchor;
   }

   /**
    * Chooses the state again from the chart's current range flags before refreshing it.
    */
   public void refreshAll() {
      this.selectRangeState();
      this.currentState.refresh();
   }

   /**
    * Checks in order: default first, then alternate. If the minimal range is not used or is
    * disabled, fallback is chosen; otherwise minimal.
    */
   private void selectRangeState() {
      if (this.chart.usesDefaultRange()) {
         this.setCurrentState(this.defaultState);
      } else if (this.chart.usesAlternateRange()) {
         this.setCurrentState(this.alternateState);
      } else if (!this.chart.usesMinimalRange() || this.chart.getChartModel().isMinimalRangeDisabled()) {
         this.setCurrentState(this.fallbackState);
      } else {
         this.setCurrentState(this.minimalState);
      }
   }

   private RangeState getCurrentStateOrDefault() {
      return this.currentState != null ? this.currentState : RangeState.NONE;
   }

   /**
    * Switching neither applies nor refreshes the new state; refreshAll and applyCurrentState do
    * that.
    */
   private void setCurrentState(RangeState state) {
      if (this.currentState != state) {
         this.currentState = state;
      }
   }

   /**
    * Both bounds come from the current state, or from RangeState.NONE when none is set.
    */
   public long getLowerValue() {
      return getCurrentStateOrDefault().lowerValue();
   }

   public long getUpperValue() {
      return getCurrentStateOrDefault().upperValue();
   }

}

package com.ib.chart.charting.axis;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.jfree.chart.axis.DateTickUnit;
import org.jfree.chart.axis.DateTickUnitType;

import solleza.data.PeriodUnit;
import solleza.data.TradingDay;

/**
 * A tick unit of a trading axis whose ticks fall on the first trading day of each period (day or week).
 */
public class TradingDayTickUnit extends DateTickUnit {
	private final PeriodUnit unit;
	private final TradingCalendarAxis calendar;

	public TradingDayTickUnit(PeriodUnit unit, DateFormat format, TradingCalendarAxis calendar) {
		super(DateTickUnitType.DAY, (int) (unit.getMillis() / PeriodUnit.DAY.getMillis()), format);
		this.unit = unit;
		this.calendar = calendar;
	}

	/** The first trading day after the date's period; a week later when the axis knows no such day. */
	@Override
	public Date addToDate(Date base, TimeZone zone) {
		long next = unit.truncate(base.getTime()) + unit.getMillis();
		for (long day = next; day < next + unit.getMillis(); day += PeriodUnit.DAY.getMillis()) {
			TradingDay trading = calendar.findDay(day);
			if (trading != null && trading.isOpen())
				return new Date(trading.getOpen() != Long.MAX_VALUE ? trading.getDate() : day);
		}
		return new Date(next);
	}

	@Override
	public Date addToDate(Date base) {
		return addToDate(base, TimeZone.getDefault());
	}

	/** A tick that is hidden (a day without trading) moves on to the next period's first trading day. */
	@Override
	public Date rollDate(Date base, TimeZone zone) {
		return addToDate(base, zone);
	}
}

/*
 * Handles a date-selector action: takes the chosen calendar, stores its epoch millis on the
 * holder, then has TimeSalesHolder.applyDate apply that calendar to the holder.
 */
package com.ib.chart.timesales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.date.DateSelector;

import jutils.ExtendedCalendar;

class DateChangeListener implements ActionListener {

	final TimeSalesHolder owner;

	final DateSelector dateSelector;

	DateChangeListener(TimeSalesHolder owner, DateSelector dateSelector) {
		this.owner = owner;
		this.dateSelector = dateSelector;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		ExtendedCalendar selectedDate = dateSelector.getSelectedDate();
		long when = selectedDate.getTimeInMillis();
		// The time is stored before applyDate is called.
		owner.setTimeMillis( when);
		TimeSalesHolder.applyDate(owner, selectedDate);
	}
}

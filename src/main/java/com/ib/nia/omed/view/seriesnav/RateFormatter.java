package com.ib.nia.omed.view.seriesnav;

import java.text.ParseException;
import java.text.ParsePosition;

import javax.swing.JFormattedTextField.AbstractFormatter;

/**
 * Formats a value of the lending yield panel with the panel's decimal format; text that is not a
 * whole number, or a negative one, is refused.
 */
class RateFormatter extends AbstractFormatter {
	final LendingYieldPanel panel;

	RateFormatter(LendingYieldPanel panel) {
		this.panel = panel;
	}

	@Override
	public Object stringToValue(String text) throws ParseException {
		String s = text == null ? "" : text.trim();
		ParsePosition pos = new ParsePosition(0);
		Number n = LendingYieldPanel.getDecimalFormat().parse(s, pos);
		if (n == null || pos.getIndex() != s.length())
			throw new ParseException("not a number: " + text, pos.getErrorIndex() < 0 ? pos.getIndex() : pos.getErrorIndex());
		if (n.doubleValue() < 0)
			throw new ParseException("negative: " + text, 0);
		return Double.valueOf(n.doubleValue());
	}

	@Override
	public String valueToString(Object value) throws ParseException {
		return value == null ? "" : LendingYieldPanel.getDecimalFormat().format(value);
	}
}

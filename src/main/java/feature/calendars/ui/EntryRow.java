package feature.calendars.ui;

import feature.calendars.content.data.DateTimeType;

import java.util.Date;

/**
 * A row of an entry with a date: the date and its time type, by which rows sort.
 */
public interface EntryRow {
	Date getEntryDate();

	DateTimeType getEntryDateType();
}

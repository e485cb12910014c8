package feature.calendars.ui;

import feature.calendars.content.data.QualifierList;

/**
 * Sort helpers of the calendar views.
 */
class CalendarSortUtils {
	/** Orders qualifier lists as CalendarFormatter does: empty first, then continuing operations. */
	static int compareLabelsForSort(QualifierList first, QualifierList second) {
		return CalendarFormatter.compareLabelsForSort(first, second);
	}
}

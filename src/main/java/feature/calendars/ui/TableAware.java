package feature.calendars.ui;

import feature.calendars.content.CalendarSource;

import java.awt.Component;

/**
 * A title row of a calendar table (a group title, "no entries", an error text) over a span of
 * columns, in the sub-header colour.
 */
class TableAware extends WrappedTextColumn {
	TableAware(CalendarSource owner, String title, int start, int end, boolean editAllowed) {
		super(owner, title, start, end, editAllowed);
	}

	@Override
	protected void styleComponent(Component component) {
		super.styleComponent(component);
		if (CalendarStyles.getSubHeaderForeground() != null) {
			component.setForeground(CalendarStyles.getSubHeaderForeground());
		}
	}
}

/*
 * Adapts CalendarModelListener to a CalendarCardPanel, routing each model change event to the
 * static handleModelEvent together with that panel.
 */
package feature.calendars.ui;

import feature.calendars.CalendarModelListener;
import feature.calendars.StreetCalendarModelEvent;

class ModelEventForwarder implements CalendarModelListener {
	ModelEventForwarder(CalendarCardPanel parent){
		this.owner=parent;
	}
    @Override
	public void onModelChanged(StreetCalendarModelEvent e){
		CalendarCardPanel.handleModelEvent(owner, e);
	}
    final CalendarCardPanel owner;

}

/*
 * Routes each combo box action event to the owning CalendarSelectorPanel's onComboValueSelected,
 * ignoring the event object itself.
 */
package feature.calendars.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {
	
	ActionForwarder(CalendarSelectorPanel parent){
		this.owner = parent;
	}
	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.onComboValueSelected();
	}
	
	final CalendarSelectorPanel owner;
	
}

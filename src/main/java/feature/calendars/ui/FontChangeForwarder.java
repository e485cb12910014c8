/*
 * Relays font-change notifications from the listener interface to the owning CalendarPanel's
 * applyFont.
 */
package feature.calendars.ui;

import java.awt.Font;

import jclient.FontChangeListener;

class FontChangeForwarder implements FontChangeListener {
	FontChangeForwarder(CalendarPanel parent){
		this.owner=parent;
	}
    @Override
	public void onFontChanged(Font oldFont, Font newFont) {
		owner.applyFont(oldFont);
	}
    final CalendarPanel owner;
}

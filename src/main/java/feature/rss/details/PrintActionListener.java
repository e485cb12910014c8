/*
 * Handles the print button: reaches the frame through the icon button's owner, casts it to
 * NewsreadFrame and calls onPrintNews. The stored button provider is not used.
 */
package feature.rss.details;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintActionListener implements ActionListener {
	public void actionPerformed(ActionEvent ae) {
		((NewsreadFrame)owner.owner.getFrame()).onPrintNews();
	}
	PrintActionListener(NewsreadIconButton newsreadiconbutton, NewsreadButtonProvider newsreadbuttonprovider) {
		owner = newsreadiconbutton;
		action = newsreadbuttonprovider;
	}

	final NewsreadButtonProvider action;
	final NewsreadIconButton owner;
}

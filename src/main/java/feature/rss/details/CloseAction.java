/*
 * Closes the news reading frame by disposing the NewsreadFrame it was built with whenever any
 * action fires.
 */
package feature.rss.details;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAction implements ActionListener {
	public void actionPerformed(ActionEvent ae) {
		owner.dispose();
	}

	CloseAction(NewsreadFrame newsreadframe) {
		owner = newsreadframe;
	}

	final NewsreadFrame owner;
}

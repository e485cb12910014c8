/*
 * Action listener that refreshes its SelectorPanel through SelectorPanel.refresh on each action
 * event.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {

	final SelectorPanel owner;

	RefreshActionListener(SelectorPanel pTab) {
		this.owner = pTab;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SelectorPanel.refresh(owner);
	}
}

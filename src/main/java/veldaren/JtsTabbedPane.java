package veldaren;

import javax.swing.JTabbedPane;

/**
 * The program's tabbed pane.
 */
public class JtsTabbedPane extends JTabbedPane {
	public JtsTabbedPane() {
		super(TOP, SCROLL_TAB_LAYOUT);
	}


	/** Whether a tab follows the content tabs (an "add" tab); none here. */
	public boolean hasTrailingTab() {
		return false;
	}

	/** The tab a context menu was opened on; -1 for none. */
	public int getContextTabIndex() {
		return -1;
	}

	/** Lets go of the tabs and listeners when the pane is done with. */
	public void cleanup() {
		removeAll();
	}
}

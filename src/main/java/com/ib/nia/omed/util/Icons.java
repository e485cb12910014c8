package com.ib.nia.omed.util;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * Icons of the analytics views.
 */
public class Icons {
	/** The icon of the look and feel's internal frames. */
	public static Icon getFrameIcon() {
		return UIManager.getIcon("InternalFrame.icon");
	}
}

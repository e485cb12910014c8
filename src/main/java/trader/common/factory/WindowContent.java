package trader.common.factory;

import java.awt.Font;

/**
 * common protocol for support of managed windows
 */
public interface WindowContent {
	
	/**
	 * activates the window/dialog
	 */
	void setActive(boolean state);

	/**
	 * locks/unlocks the window/dialog
	 */
	void setLocked(boolean locked);

	/**
	 * called when the managed window/dialog is deactivated
	 */
	void release();

	/**
	 * Shows or hides the content; VisibilityAction calls it for every slotted frame.
	 */
	void setVisible2(boolean state);

	void setFont2(Font f);
}

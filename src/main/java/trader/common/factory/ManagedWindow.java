package trader.common.factory;

import java.awt.Font;

/**
 * protocol for managed windows / dialogs
 */
public interface ManagedWindow {
	/**
	 * activates the managed window / dialog
	 */
	void activate();
	
	/**
	 * Both base classes shown return without restoring when no saved settings apply.
	 */
	void restore();

	/**
	 * locks/unlocks the managed windows
	 * @param locked true/false
	 */
	void setLocked(boolean locked);

	/**
	 * deactivates the window
	 */
	void deactivate();

	void setVisible3(boolean b);

	void setFont(Font f);
	
	String getName();
	
	/**
	 * finds opened windows of certain types
	 * @return finder instance
	 */
	WindowFinder getWindowFinder();
	
	/**
	 * Attachment hook; both base classes shown leave it empty.
	 */
	void onAttach();
}

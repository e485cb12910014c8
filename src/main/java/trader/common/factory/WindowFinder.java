package trader.common.factory;

/**
 * Finds the open windows of a managed window by type.
 */
public interface WindowFinder
{
	boolean exists(Class type);

	/**
	 * shows and brings to front the window of the type, if any
	 */
	void show(Class type);


	/** Finds the windows among all the program's windows. */
	WindowFinder DEFAULT = new WindowFinder() {
		public boolean exists(Class type) {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return true;
			return false;
		}

		public void show(Class type) {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (type.isInstance(w) && w.isDisplayable()) {
					w.setVisible(true);
					w.toFront();
					return;
				}
		}
	};
}

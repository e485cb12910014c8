package trader.common.factory;

/**
 * The finder of a managed window that has one window: every type asks about that window.
 */
public abstract class AbstractWindowFinder implements WindowFinder
{
	/** Whether the window exists (was created). */
	public abstract boolean hasWindow();

	/** Shows the window and brings it to front. */
	public abstract void showWindow();

	public boolean exists(Class type)
	{
		return hasWindow();
	}

	public void show(Class type)
	{
		if (hasWindow())
			showWindow();
	}
}

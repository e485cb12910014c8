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
}

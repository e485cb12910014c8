package twslaunch.trader.common;

/**
 * A chart axis that holds resources until it is destroyed.
 */
public interface AxisLifecycle {
	void destroy();
}

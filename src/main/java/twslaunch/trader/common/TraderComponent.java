package twslaunch.trader.common;

/**
 * A part of a window that must be destroyed with it (it registered listeners).
 */
public interface TraderComponent extends Destroyable
{
}

package twslaunch.trader.common;

/**
 * A part that releases its listeners and resources when destroyed.
 */
public interface Destroyable
{
  void destroy();
}

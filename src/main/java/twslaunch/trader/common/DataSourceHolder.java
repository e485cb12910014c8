package twslaunch.trader.common;

/**
 * A component that holds on to data sources and lets them go when it is destroyed.
 */
public interface DataSourceHolder
{
  void destroy();
}

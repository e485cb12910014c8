package trader.common.activity;

/**
 * Something a tab is busy with (e.g. an order flow); the tab's frame shows that it is.
 */
public interface Activity
{
  String getName();

  boolean isRunning();
}

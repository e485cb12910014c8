package solleza;

/**
 * The data of a chart: its listeners hear when it changes.
 */
public interface DataProvider
{
  void addListener(ChartUpdateListener listener);

  void removeListener(ChartUpdateListener listener);

  ChartState getState();
}

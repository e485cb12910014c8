package solleza;

/**
 * Hears that a chart's data changed.
 */
public interface ChartUpdateListener
{
  void update();
}

package feature.selector;

/**
 * The features whose use the program counts.
 */
public enum Features
{
  CHART_TIME_SALES
}

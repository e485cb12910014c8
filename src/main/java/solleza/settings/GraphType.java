package solleza.settings;

/**
 * How a graph shows its data: as bars, or as the single trades and quotes of time and sales.
 */
public enum GraphType
{
  BARS, TIME_SALES
}

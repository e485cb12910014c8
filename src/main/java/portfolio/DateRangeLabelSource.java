package portfolio;

/**
 * Gives an order panel's title the period its orders are of (e.g. "Today").
 */
public interface DateRangeLabelSource
{
  String getLabel();
}

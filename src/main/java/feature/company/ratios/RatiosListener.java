package feature.company.ratios;

/**
 * Is told when the ratios quote of a record changes.
 */
public interface RatiosListener
{
  void onRatiosChanged(RatiosQuote quote);
}

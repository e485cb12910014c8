package feature.company.fundamentals.logic;

import feature.company.ratios.RatiosQuote;

import jclient.QuoteRecord;

/**
 * Where the quote and ratios callbacks of a fundamentals window end: they go into its model.
 */
public class FundamentalsView
{
  private final FundamentalsModel m_model;

  FundamentalsView(FundamentalsModel model)
  {
    m_model = model;
  }

  static void setLoading(FundamentalsView view, boolean loading) { view.m_model.setLoading(loading); }

  /** The quote's market data changed: shown again while it is the model's quote. */
  static void onQuoteUpdate(FundamentalsView view, QuoteRecord quote)
  {
    if (quote == view.m_model.getQuote())
      view.m_model.fire(StateEvent.MD_CHANGED);
  }

  /** New ratios of the record: kept with its features, whose listeners are told; the model's binding moves to them. */
  static void onRatios(FundamentalsView view, QuoteRecord record, RatiosQuote quote)
  {
    boolean shown = record == view.m_model.getQuote();
    if (shown && FundamentalsModel.getRatiosOf(view.m_model) != null)
      FundamentalsModel.getRatiosOf(view.m_model).removeListener(FundamentalsModel.getBindingOf(view.m_model));
    record.getRecord().getFeatures().setRatiosQuote(quote);
    if (shown) {
      quote.addListener(FundamentalsModel.getBindingOf(view.m_model));
      quote.fireChanged();
    }
  }

  static void onRatiosText(FundamentalsView view, QuoteRecord record, String text)
  {
    if (record == view.m_model.getQuote())
      view.m_model.setRatiosText(text);
  }
}

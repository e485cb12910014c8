package trader.quotedetails;

/**
 * What a quote details window shows at the moment, as its watermark asks for it.
 */
public class QuoteDetailsState
{
  private final QuoteDetailsModel m_model;

  public QuoteDetailsState(QuoteDetailsModel model)
  {
    m_model = model;
  }

  /** True while the window shows a contract: the watermark is for the empty window. */
  public boolean isWatermarkHidden()
  {
    return m_model.isShown();
  }
}

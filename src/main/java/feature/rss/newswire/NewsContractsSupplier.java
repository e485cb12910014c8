package feature.rss.newswire;

/**
 * Supplies the contracts whose news a newswire shows.
 */
public interface NewsContractsSupplier
{
  /**
   * SINGLE follows one contract, MULTI a list of contracts, FILTERED every headline that the news
   * filter lets through.
   */
  enum Mode
  {
    SINGLE, MULTI, FILTERED;

    /** The text of the system row that names the page's mode: its news tag. */
    public String getSystemMode()
    {
      return feature.rss.NewswireUtils.getModeTag(this);
    }
  }
}

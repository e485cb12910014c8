package trader.common.quote;

/**
 * Options of a quote view: how many rows its table shows without scrolling.
 */
public class QuoteOptions
{
    private final int visibleRowCount;

    public QuoteOptions(int visibleRowCount)
    {
        this.visibleRowCount = visibleRowCount;
    }

    public int getVisibleRowCount()
    {
        return visibleRowCount;
    }
}

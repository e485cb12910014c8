package trader.order.confirm;

/**
 * The commission of an algorithm for the orders that use it, as the confirmation shows it.
 */
public class AlgoCommissionInfo
{
    private final String algo;
    private final String text;
    private final int count;

    public AlgoCommissionInfo(String algo, String text, int count)
    {
        this.algo = algo;
        this.text = text;
        this.count = count;
    }

    public String getAlgo()
    {
        return algo;
    }

    public String getText()
    {
        return text;
    }

    public int getCount()
    {
        return count;
    }

    public String toString()
    {
        return algo + " (" + count + "): " + text;
    }
}

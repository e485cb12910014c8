package scanner.defaulttickers;

/**
 * A set of default tickers.
 */
public class TickerSet
{
}

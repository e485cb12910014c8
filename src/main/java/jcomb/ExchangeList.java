package jcomb;

import java.util.ArrayList;

/**
 * The exchanges of a contract's historical data.
 */
public class ExchangeList extends ArrayList<HistoricalExchange>
{
}

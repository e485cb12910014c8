package jcomb;

/**
 * How a value over the legs of a combo is calculated, as a market-data subscription names it.
 */
public class CalcInfo
{
}

package jcomb;

/**
 * The legs of a combo as a market-data subscription names them.
 */
public class ComboInfo
{
}

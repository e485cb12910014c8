package trader.common;

/**
 * The data the trading windows share, a feature the program does not have yet.
 */
public class CommonData
{
}

package trader.alert.data;

/**
 * An alert that went off.
 */
public class Alert
{
}

package trader.action.rfq;

/**
 * The requests for quotes of the session, a feature the program does not have yet.
 */
public class RfqModel
{
}

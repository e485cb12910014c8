package feature.exchangegroup;

/**
 * The exchange groups of the session, a feature the program does not have yet.
 */
public class ExchangeGroup
{
}

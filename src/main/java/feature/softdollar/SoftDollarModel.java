package feature.softdollar;

/**
 * Soft dollar tiers of the session, a feature the program does not have yet.
 */
public class SoftDollarModel
{
}

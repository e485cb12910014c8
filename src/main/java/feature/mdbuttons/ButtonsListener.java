package feature.mdbuttons;

/**
 * Is told when the market data access of a record whose buttons it shows changes.
 */
public interface ButtonsListener extends RecordAccessLevelListener
{
}

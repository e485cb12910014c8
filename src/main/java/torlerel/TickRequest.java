package torlerel;

/**
 * A request for the ticks of one record (TorleRelBase.createTickHandler).
 */
public interface TickRequest extends TickContext
{
}

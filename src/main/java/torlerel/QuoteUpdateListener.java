package torlerel;

/**
 * The tick state of the session's generic ticks: the tag classes keep their values in the records.
 */
public class QuoteUpdateListener
{
}

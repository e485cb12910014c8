package torlerel;

/**
 * The rate tag (381) as the registry names it; the rate decoder is IbRateTick.
 */
public class RateTick extends IbRateTick
{
}

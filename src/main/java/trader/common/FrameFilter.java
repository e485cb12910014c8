package trader.common;

/**
 * Picks the frames of a frame manager (a frame predicate).
 */
public interface FrameFilter extends FramePredicate
{
}

package trader.common;

/**
 * A frame that a window configuration is applied to.
 */
public interface FrameHost
{
}

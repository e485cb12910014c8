package trader.common;

import trader.common.factory.WindowFinder;

/**
 * Finds the open frames of a kind.
 */
public interface FrameLocator extends WindowFinder
{
}

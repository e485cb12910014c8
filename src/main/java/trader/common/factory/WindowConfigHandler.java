package trader.common.factory;

import belvalio.WindowConfiguration;

import trader.common.FrameHost;

/**
 * Applies a window configuration to a frame.
 */
public interface WindowConfigHandler
{
	void apply(WindowConfiguration config, FrameHost frame);
}

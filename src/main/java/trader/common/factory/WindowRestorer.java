package trader.common.factory;

import belvalio.WindowConfiguration;

import trader.common.WindowSlot;

/**
 * Restores the window of a saved configuration into the slot found for it.
 */
public interface WindowRestorer
{
	void restore(WindowConfiguration config, WindowSlot slot);
}

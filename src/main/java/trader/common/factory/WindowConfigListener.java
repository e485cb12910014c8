package trader.common.factory;

import belvalio.WindowConfiguration;

import trader.common.SessionContext;
import trader.common.WindowSlot;

/**
 * Restores saved windows: told of each configuration of its window name with the slot found for it.
 */
public interface WindowConfigListener extends WindowRestorer
{
	void onWindowConfiguration(WindowConfiguration config, SessionContext session);

	default void restore(WindowConfiguration config, WindowSlot slot)
	{
		onWindowConfiguration(config, slot);
	}
}

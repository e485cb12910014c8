/*
 * Callback handed to WindowConfiguration.loadContent(): once content is available, apply()
 * re-enters the owner's content restore with the slot captured at construction.
 */
package trader.common.factory;

import belvalio.WindowConfiguration;

import trader.common.WindowSlot;

class RestoreAction implements ConfigurationApplier 
{
	final WindowSlot slot;
    final SimpleContentWindowFactory owner;

	RestoreAction(SimpleContentWindowFactory foo, WindowSlot zot)
	{
		owner = foo;
		slot = zot;
	}

	public void apply(WindowConfiguration config)
	{
		SimpleContentWindowFactory.restoreContentOf(owner, config, slot);
	}
}

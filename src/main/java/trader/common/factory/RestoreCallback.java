/*
 * WindowRestorer that SimpleContentWindowFactory.restore() passes to restoreWindows(), sending
 * each configuration and its resolved slot into the factory's content restore.
 */
package trader.common.factory;

import belvalio.WindowConfiguration;

import trader.common.WindowSlot;

class RestoreCallback implements WindowRestorer 
{
	final SimpleContentWindowFactory owner;

	RestoreCallback(SimpleContentWindowFactory foo)
	{
		owner = foo;
	}

	public void restore(WindowConfiguration config, WindowSlot slot)
	{
		SimpleContentWindowFactory.restoreContentOf(owner, config, slot);
	}
}

package trader.common.factory;

import jclient.ContentPanel;

/**
 * Finds the content of a managed window: it exists when its panel is of the type, and showing it
 * makes the content visible and active.
 */
class ManagedWindowLocator implements WindowFinder
{
	final AbstractManagedWindow owner;

	ManagedWindowLocator(AbstractManagedWindow owner)
	{
		this.owner = owner;
	}

	public boolean exists(Class type)
	{
		ContentPanel panel = owner.getPanel();
		return panel != null && type.isInstance(panel);
	}

	public void show(Class type)
	{
		if (!exists(type))
			return;
		owner.setVisible3(true);
		owner.activate();
	}
}

/*
 * Each visited frame gets setLocked with the one value fixed when this visitor was built.
 */
package trader.common.factory;

import jclient.BaseFrame;

import trader.common.WindowVisitor;

/**
 * Locks or unlocks every managed window.
 */
class LockAction implements WindowVisitor
{
	final boolean locked;
	final AbstractWindowFactory owner;

	LockAction(AbstractWindowFactory foo, boolean bar)
	{
		owner = foo;
		locked = bar;
	}

	/**
	 * Frames must be WindowContent; any other BaseFrame throws ClassCastException.
	 */
	public void visit(BaseFrame bf)
	{
		((WindowContent) bf).setLocked(locked);
	}
}

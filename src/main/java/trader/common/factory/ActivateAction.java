/*
 * Sets each visited frame active by casting it to WindowContent, so every visited frame must be
 * one.
 */
package trader.common.factory;

import jclient.BaseFrame;

import trader.common.WindowVisitor;

/**
 * Activates every managed window.
 */
class ActivateAction implements WindowVisitor
{
	final AbstractWindowFactory owner;

	ActivateAction(AbstractWindowFactory foo)
	{
		owner = foo;
	}

	public void visit(BaseFrame bf)
	{
		((WindowContent) bf).setActive(true);
	}
}

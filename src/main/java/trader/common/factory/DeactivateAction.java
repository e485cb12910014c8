package trader.common.factory;

import jclient.BaseFrame;

import trader.common.WindowVisitor;

/**
 * Tells every managed window that it is deactivated.
 */
class DeactivateAction implements WindowVisitor
{
	final AbstractWindowFactory owner;

	DeactivateAction(AbstractWindowFactory foo)
	{
		owner = foo;
	}

	public void visit(BaseFrame bf)
	{
		((WindowContent) bf).release();
	}
}

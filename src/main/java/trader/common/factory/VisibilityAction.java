/*
 * Window visitor that passes one visibility flag to each dispatched frame through setVisible2();
 * each frame must implement WindowContent.
 */
package trader.common.factory;

import jclient.BaseFrame;

import trader.common.WindowVisitor;

class VisibilityAction implements WindowVisitor 
{
	final boolean visible;
	final AbstractWindowFactory owner;

	VisibilityAction(AbstractWindowFactory foo, boolean bar)
	{
		owner = foo;
		visible = bar;
	}

	public void visit(BaseFrame bf)
	{
		((WindowContent) bf).setVisible2(visible);
	}
}

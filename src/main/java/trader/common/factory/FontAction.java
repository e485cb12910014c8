/*
 * Window visitor that applies one font to each frame it is dispatched to, through
 * WindowContent.setFont2().
 */
package trader.common.factory;

import java.awt.Font;

import jclient.BaseFrame;

import trader.common.WindowVisitor;

class FontAction implements WindowVisitor 
{
	final Font font;
	final AbstractWindowFactory owner;

	FontAction(AbstractWindowFactory foo, Font bar)
	{
		owner = foo;
		font = bar;
	}

	public void visit(BaseFrame bf)
	{
		((WindowContent) bf).setFont2(font);
	}
}

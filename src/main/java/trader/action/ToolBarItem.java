package trader.action;

import javax.swing.JButton;

/**
 * A button of a window's toolbar with a tooltip.
 */
public class ToolBarItem extends JButton {
	private final ToolBarContext context;

	public ToolBarItem(String tooltip, ToolBarContext context) {
		this.context = context;
		setToolTipText(tooltip);
		setFocusable(false);
	}

	public ToolBarContext getContext() {
		return context;
	}
}

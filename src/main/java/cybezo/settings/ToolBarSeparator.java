/*
 * A chart action that appears in a toolbar as a Swing separator instead of a button.
 */
package cybezo.settings;

import javax.swing.JToolBar;

import jtoolbar.ToolbarEntry;

/**
 * A separator between toolbar buttons.
 */
public class ToolBarSeparator extends ChartAction {
	public ToolBarSeparator() {
		super(-1, "Separator", null, null);
	}

	@Override
	public ToolbarEntry createToolbarButton(ActionRegistry registry) {
		// Ignores the registry and wraps a new separator on each call.
		return new ToolbarEntry(new JToolBar.Separator());
	}
}

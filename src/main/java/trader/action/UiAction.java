package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * An action of the window's controls with an icon and a tooltip; it runs the task it was made with.
 */
public class UiAction extends AbstractAction {
	private final Runnable task;

	public UiAction(String tooltip, Icon icon, Runnable task) {
		super(tooltip, icon);
		putValue(SHORT_DESCRIPTION, tooltip);
		this.task = task;
	}

	public Icon getIcon() {
		return (Icon) getValue(SMALL_ICON);
	}

	public String getToolTip() {
		return (String) getValue(SHORT_DESCRIPTION);
	}

	public void actionPerformed(ActionEvent e) {
		if (task != null)
			task.run();
	}
}

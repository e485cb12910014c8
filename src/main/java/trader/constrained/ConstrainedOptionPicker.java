/*
 * Supplies a choice among a fixed set of options for a permission check, either silently or by
 * prompting. chooseOption returns the subclass's default whenever prompting is off. Otherwise it
 * opens a ConstrainedOptionDialog over the active window with the default preselected, and reads
 * the result once setVisible returns. A selection is handed to setSelectedOption only when the
 * dialog itself switched prompting off, and a cancelled dialog yields null.
 */
package trader.constrained;

import feature.messages.PermissionCheckTask;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.tag.Tag;

public abstract class ConstrainedOptionPicker extends PermissionCheckTask {

	private final ConstrainedFrameOption[] options;

	protected ConstrainedOptionPicker(int type, int yesNoCancel, Tag text, ApplicationMode _mode, ConstrainedFrameOption[] options) {
		super(type, yesNoCancel, text, _mode);
		this.options = options;
	}

	public abstract Tag getOptionTag();

	public ConstrainedFrameOption[] getOptions() {
		return options;
	}

	public abstract ConstrainedFrameOption getDefaultOption();

	public abstract boolean isOptionAvailable(ConstrainedFrameOption opt);

	public abstract boolean isOptionSubstitutable(ConstrainedFrameOption opt);

	public abstract void setSelectedOption(ConstrainedFrameOption opt);

	public ConstrainedFrameOption chooseOption() {
		if (!isPromptEnabled())
			return getDefaultOption();
		ConstrainedOptionDialog dialog;
		// An active window that is a JFrame gets the frame constructor; any other window is cast
		// to JDialog.
		Window f = ClientConfig.getActiveWindow();
		if (f instanceof JFrame)
			dialog = new ConstrainedOptionDialog((JFrame) f, getOptionTag(), this, options, getDefaultOption());
		else
			dialog = new ConstrainedOptionDialog((JDialog) f, getOptionTag(), this, options, getDefaultOption());
		dialog.setVisible(true);
		ConstrainedFrameOption selected = dialog.getSelected();
		// the choice is only stored once prompting has been switched off in the dialog
		if (selected != null && !isPromptEnabled()) {
			setSelectedOption(selected);
		}
		// Null here means the user cancelled, and callers such as the slot allocator pass it
		// straight on to isOptionAvailable.
		return selected;
	}

}

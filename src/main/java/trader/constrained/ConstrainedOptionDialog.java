/*
 * Builds and runs a prompt that asks the user to pick one of several options. It shows the owner's
 * message, one radio button per option, a "do not ask again" box, and Cancel and OK buttons. The
 * current choice lives in the selected field: the constructor seeds it with the default, option
 * radio listeners overwrite it, and Cancel clears it to null. OK copies the inverted check box
 * into the owner's prompt flag before disposing, which is how a caller learns that the user opted
 * out of future prompts. Package-level static accessors let the separate listener and action
 * classes reach the private buttons, box and selection.
 */
package trader.constrained;

import feature.messages.PermissionCheckTask;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import veldaren.DialogBase;

import jutils.QuoteUpdateTask;
import jutils.StringUtils;
import jutils.WrappedTextArea;

import trader.common.ComponentUtils;
import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;
import trader.common.tag.TagCheckBox;

public class ConstrainedOptionDialog extends DialogBase implements QuoteUpdateTask {

	public ConstrainedOptionDialog(JFrame parent, Tag tag, PermissionCheckTask owner, ConstrainedFrameOption[] options, ConstrainedFrameOption selected) {
		super(parent, true);
		// selected and owner must be set before buildLayout, because the info panel reads the
		// owner's message and the option panel preselects against selected. The button and check
		// box fields already exist, since field initializers run before this body.
		this.selected = selected;
		this.owner = owner;
		buildLayout(tag, options);
	}

	public ConstrainedOptionDialog(JDialog parent, Tag tag, PermissionCheckTask owner, ConstrainedFrameOption[] options, ConstrainedFrameOption selected) {
		super(parent, true);
		this.selected = selected;
		this.owner = owner;
		buildLayout(tag, options);
	}

	private final PermissionCheckTask owner;
	private final JButton cancelButton = new CancelAction(this, HeaderTags.CANCEL).createButton();
	private final JButton okButton = new CancelAction2(this, HeaderTags.OK).createButton();
	private final TagCheckBox checkBox = new TagCheckBox(HeaderTags.DO_NOT_ASK_AGAIN, HeaderTags.DO_NOT_ASK_AGAIN_TOOLTIP, true);
	private ConstrainedFrameOption selected;

	public ConstrainedFrameOption getSelected() {
		return selected;
	}

	private void buildLayout(Tag title, ConstrainedFrameOption[] options) {
		this.getWindowHelper().install();

		JPanel panel = ComponentUtils.createVerticalPanel();
		panel.setBorder(ComponentUtils.createDialogBorder());
		panel.add(ComponentUtils.createTopStrut());
		panel.add(this.buildInfoPanel());
		panel.add(ComponentUtils.createStrut());
		panel.add(buildOptionPanel(options));
		panel.add(ComponentUtils.createStrut());
		panel.add(buildButtonPanel());
		setContentPane(panel);

		this.setTitle(title.getText());
		// Binds OK's action as the default action and Cancel's as the escape action, so keys reach
		// the same actions as the buttons.
		ComponentUtils.setDefaultAction(this, okButton.getAction());
		ComponentUtils.setEscapeAction(this, cancelButton.getAction());
		pack();
		setResizable(false);
		StringUtils.placeWindow(this);
	}

	private JPanel buildInfoPanel() {
		WrappedTextArea textField = new WrappedTextArea(owner.getMessage());
		textField.setEditable(false);
		ComponentUtils.styleReadOnlyText(textField);

		JPanel panel = ComponentUtils.createBoxPanel(BoxLayout.X_AXIS);
		panel.add(ComponentUtils.createStrut());
		panel.add(textField);
		panel.add(ComponentUtils.createStrut());

		return panel;
	}

	private JPanel buildOptionPanel(ConstrainedFrameOption[] options) {
		ButtonGroup group = new ButtonGroup();
		JPanel optionsPanel = new JPanel();
		// The grid has one row per option in a single column.
		optionsPanel.setLayout(ComponentUtils.createGridLayout(options.length, 1));
		for (ConstrainedFrameOption opt : options) {
			JRadioButton button = opt.tag().createRadioButton();
			// This is an identity comparison, so only the exact object passed in as the default is
			// preselected. If that object is not in the array, no button starts selected.
			button.setSelected(selected == opt);
			ComponentUtils.styleComponents(button);
			// The shared ButtonGroup keeps at most one radio button selected.
			group.add(button);
			optionsPanel.add(button);
			// Each listener is bound to its own button and option, so a click writes that option
			// into selected.
			button.addActionListener(new OptionRadioListener(this, button, opt));
		}
		optionsPanel.setBorder(ComponentUtils.createOptionsBorder());

		JPanel panel = ComponentUtils.createBoxPanel(BoxLayout.X_AXIS);
		panel.add(Box.createHorizontalGlue());
		panel.add(optionsPanel);
		panel.add(Box.createHorizontalGlue());
		return panel;
	}

	private JPanel buildButtonPanel() {

		checkBox.getCheckBox().addActionListener(new ButtonStateListener(this));
		// Starts unchecked, so Cancel starts enabled. ButtonStateListener syncs the button to the box.
		checkBox.setChecked(false);
		JPanel panel = new JPanel();
		ComponentUtils.styleButton(cancelButton);
		ComponentUtils.styleButton(okButton);
		panel.add(checkBox);
		panel.add(cancelButton);
		panel.add(okButton);
		// Sets the starting state directly rather than waiting for a click on the box.
		cancelButton.setEnabled(!checkBox.isChecked());
		return panel;
	}

	private void onOk() {
		// A checked box turns prompting off for the owner. ConstrainedOptionPicker then stores the
		// selection and returns it without a dialog on later calls.
		owner.setPromptEnabled(!this.checkBox.isChecked());
		super.dispose();
	}

	private void onCancel() {
		// Null is the cancel signal read through getSelected. The prompt flag is left unchanged
		// here, so no choice gets remembered on this path.
		selected = null;
		super.dispose();
	}

	/**
	 * These static bridges are used by the package's listener and action classes, which cannot
	 * reach the private members themselves.
	 */
	static void triggerOk(ConstrainedOptionDialog dialog) {
		dialog.onOk();
	}

	static JButton getOkButton(ConstrainedOptionDialog dialog) {
		return dialog.okButton;
	}

	static JButton getCancelButton(ConstrainedOptionDialog dialog) {
		return dialog.cancelButton;
	}

	static void triggerCancel(ConstrainedOptionDialog dialog) {
		dialog.onCancel();
	}

	/**
	 * Returns the value just stored, so a caller can assign and use it in one expression.
	 */
	static ConstrainedFrameOption setSelected(ConstrainedOptionDialog dialog, ConstrainedFrameOption selected) {
		dialog.selected = selected;
		return selected;
	}

	static ConstrainedFrameOption getSelectedFrom(ConstrainedOptionDialog dialog) {
		return dialog.selected;
	}

	static TagCheckBox getCheckBox(ConstrainedOptionDialog dialog) {
		return dialog.checkBox;
	}
}

/*
 * Modal one-field text prompt with OK and Cancel buttons, centred after packing. The OK button
 * runs onOk through a package listener; onOk stores the trimmed text as the result and closes,
 * while Cancel just closes. A caller shows the dialog and then reads getResult, which stays null
 * unless onOk ran with non-empty text.
 */
package veldaren.table;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;

import ji18n.Language;

import veldaren.DialogBase;

import jutils.ExtendedTextField;
import jutils.StringUtils;

import trader.common.ComponentUtils;
import trader.common.tag.HeaderTags;
import trader.common.tag.TaggedLabel;

public class TextInputDialog extends DialogBase {
	/**
	 * Set only by onOk and never cleared, so a reused dialog keeps the last accepted text.
	 */
	private String result = null;
	private final JPanel contentPanel = new JPanel(new BorderLayout());
	private final JTextField inputField = new ExtendedTextField(20);
	private final JLabel label = new TaggedLabel("Text");
	private final JButton okButton = new JButton();
	private final JButton cancelButton = new JButton();

	public String getResult() {
		return result;
	}

	public void setInputText(String aText) {
		inputField.setText(aText);
	}

	public TextInputDialog(JFrame aFrame) {
		super(aFrame, false);
		buildUi();
		pack();
		StringUtils.centerWindow(this);
		inputField.setRequestFocusEnabled(true);
		getRootPane().setDefaultButton(okButton);
	}

	private void buildUi() {
		setModal(true);
		setTitle(HeaderTags.TEXT_INPUT.getText());

		okButton.setMnemonic(KeyEvent.VK_O);
		okButton.setSelected(true);
		okButton.setText(Language.translate("OK"));
		okButton.addActionListener(new OkListener(this));

		cancelButton.setText(Language.translate("Cancel"));
		cancelButton.setMnemonic(KeyEvent.VK_C);
		cancelButton.setSelected(false);
		cancelButton.addActionListener(new CancelListener(this));

		inputField.addActionListener(new InputListener(this));

		ComponentUtils.configureRootPane((RootPaneContainer) this);

		JPanel textArea = new JPanel();
		textArea.setLayout(new BoxLayout(textArea, BoxLayout.LINE_AXIS));
		textArea.add(label);
		textArea.add(ComponentUtils.createSpacer());
		textArea.add(inputField);
		textArea.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

		JPanel btnPanel = new JPanel();
		btnPanel.setLayout(new BoxLayout(btnPanel, BoxLayout.LINE_AXIS));
		btnPanel.add(Box.createHorizontalGlue());
		btnPanel.add(okButton);
		btnPanel.add(ComponentUtils.createSpacer());
		btnPanel.add(cancelButton);
		btnPanel.add(Box.createHorizontalGlue());
		ComponentUtils.sameSize(cancelButton, okButton);
		btnPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

		contentPanel.add(textArea, BorderLayout.NORTH);
		contentPanel.add(btnPanel, BorderLayout.SOUTH);

		getContentPane().add(contentPanel, BorderLayout.CENTER);
	}

	private void onOk() {
		String input = inputField.getText();
		// Example: "  abc " becomes "abc"; an empty field leaves result unchanged; text of only
		// spaces passes the empty check and is stored after trimming.
		if (input != null) {
			if (!input.equals("")) {
				input = input.trim();
				result = input;
			}
		}
		dispose();
	}

	private void onCancel() {
		dispose();
	}

	/**
	 * Unlike setInputText, null or empty text leaves the current field content in place.
	 */
	public void setInput(String aItem) {
		if (StringUtils.isNotEmpty(aItem))
			inputField.setText(aItem);
	}

	// SYNTHETIC ACCESSOR HELPERS
	static void handleOk(TextInputDialog aDialog) {
		// Lets package listeners such as OkListener reach the private handler.
		aDialog.onOk();
	}

	/**
	 * Entry point for the cancel listener; only disposes, leaving result untouched.
	 */
	static void handleCancel(TextInputDialog aDialog) {
		aDialog.onCancel();
	}
}

package jutils;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * A question with buttons of given texts; the button chosen is its selection.
 */
public class OptionDialog {
	private final Component parent;
	private final String message;
	private final int type;
	private final Object[] options;
	private final int defaultIndex;
	private Object selection;

	private OptionDialog(Component parent, String message, int type, Object[] options, int defaultIndex) {
		this.parent = parent;
		this.message = message;
		this.type = type;
		this.options = options;
		this.defaultIndex = defaultIndex;
	}

	/** A dialog of the message with the options; shown by show(). */
	public static OptionDialog create(Component parent, String message, int type, Object[] options, int defaultIndex) {
		return new OptionDialog(parent, message, type, options, defaultIndex);
	}

	/** Shows the dialog and waits for the choice. */
	public static OptionDialog show(Component parent, String message, int type, Object[] options, int defaultIndex) {
		OptionDialog dialog = create(parent, message, type, options, defaultIndex);
		dialog.show();
		return dialog;
	}

	/** Shows the dialog; the index of the button chosen, -1 when closed. */
	public int show() {
		int chosen = JOptionPane.showOptionDialog(parent, message, null, JOptionPane.DEFAULT_OPTION,
				type < 0 ? JOptionPane.PLAIN_MESSAGE : JOptionPane.QUESTION_MESSAGE, null, options,
				defaultIndex >= 0 && defaultIndex < options.length ? options[defaultIndex] : null);
		selection = chosen >= 0 ? options[chosen] : null;
		return chosen;
	}

	/** The option chosen; null when the dialog was closed without one. */
	public Object getSelection() {
		return selection;
	}
}

package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import jclient.ClientContext;

/**
 * An action shown by its label, as a button or menu item; subclasses act in perform.
 */
public abstract class LabeledAction extends AbstractAction {
	public LabeledAction(String label) {
		super(label);
	}

	public void actionPerformed(ActionEvent e) {
		perform(e);
	}

	public abstract void perform(ActionEvent e);

	public JMenuItem toMenuItem() {
		return new JMenuItem(this);
	}

	/** The program the action works in. */
	protected ClientContext client() {
		return ClientContext.getInstance();
	}
}

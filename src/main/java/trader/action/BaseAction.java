package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;

/**
 * An action that runs perform when it fires, and makes the buttons that fire it.
 */
public abstract class BaseAction extends AbstractAction {
    protected BaseAction(String name) {
        super(name);
    }

    public void actionPerformed(ActionEvent e) {
        perform(e);
    }

    public abstract void perform(ActionEvent e);

    /** A new button for this action. */
    public JButton createButton() {
        return new JButton(this);
    }
}

package trader.action;
import javax.swing.JButton;

import javax.swing.AbstractAction;

/**
 * Base of the program's named actions.
 */
public abstract class CloseAction extends AbstractAction {

    public CloseAction(String name) {
        super(name);
    }


    public CloseAction() {
    }

    /** A button that performs this action. */
    public JButton createButton() {
        return new JButton(this);
    }
}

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

    /** Runs performAction unless a subclass acts here itself. */
    public void perform(ActionEvent e) {
        performAction(e);
    }

    /** What the action does; nothing unless a subclass says. */
    public void performAction(ActionEvent e) {
    }

    protected BaseAction(trader.common.tag.Tag tag) {
        super(tag.getText());
    }

    /** An action named by the tag with the icon. */
    protected BaseAction(trader.common.tag.Tag tag, trader.common.ActionIcon icon) {
        this(tag.getText(), icon);
    }

    /** An action named by the text with the icon. */
    protected BaseAction(String name, trader.common.ActionIcon icon) {
        super(name);
        if (icon != null)
            putValue(SMALL_ICON, icon.getIcon());
    }

    /** A new button for this action. */
    public JButton createButton() {
        return new JButton(this);
    }
}

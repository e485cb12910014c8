package trader.action;
import javax.swing.JButton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import trader.common.tag.Tag;

/**
 * An action named by a tag. Subclasses act in onAction or in perform: onAction runs perform
 * unless it is overridden.
 */
public abstract class TagAction extends AbstractAction {
    private JMenuItem menuItem;

    public TagAction(Tag tag) {
        super(tag.getText());
    }

    public void actionPerformed(ActionEvent e) {
        onAction(e);
    }

    public void onAction(ActionEvent e) {
        perform(e);
    }

    public void perform(ActionEvent e) {
    }

    /**
     * A new menu item for this action.
     */
    public JMenuItem createMenuItem() {
        return new JMenuItem(this);
    }

    /**
     * The action's own menu item, built on first request.
     */
    public JMenuItem getMenuItem() {
        if (menuItem == null)
            menuItem = createMenuItem();
        return menuItem;
    }

    /**
     * A new button for this action.
     */
    public JButton createButton() {
        return new JButton(this);
    }


    /** An action of a module (the option trader...). */
    public TagAction(Tag tag, trader.common.ModuleType module) {
        this(tag);
    }
}

package veldaren;

import java.awt.Component;

import javax.swing.JPopupMenu;

/**
 * A menu filled with action items; complete() tidies it once all items are in.
 */
public class ActionMenu extends JtsMenu {
    public ActionMenu(String text) {
        super(text);
    }

    /**
     * Drops leading, trailing and doubled separators, and disables the menu when it holds no item.
     */
    public void complete() {
        boolean lastWasSeparator = true;
        for (int i = 0; i < getMenuComponentCount(); i++) {
            Component c = getMenuComponent(i);
            boolean separator = c instanceof JPopupMenu.Separator;
            if (separator && lastWasSeparator)
                remove(i--);
            lastWasSeparator = separator;
        }
        int n = getMenuComponentCount();
        if (n > 0 && getMenuComponent(n - 1) instanceof JPopupMenu.Separator)
            remove(n - 1);
        setEnabled(getMenuComponentCount() > 0);
    }
}

package veldaren;

import javax.swing.JMenu;

import trader.common.tag.Tag;

/**
 * Base of the program's menus.
 */
public class JtsMenu extends JMenu {

    public JtsMenu(String text) {
        super(text);
    }

    /** A menu titled by the tag's text. */
    public JtsMenu(Tag tag) {
        this(tag.getText());
    }


    /**
     * Tidies the menu once all items are in: drops leading, trailing and doubled separators and
     * trailing section titles, and disables the menu when it holds nothing.
     */
    public void finishMenu() {
        boolean previousSeparator = true;
        for (int i = 0; i < getMenuComponentCount(); i++) {
            boolean separator = getMenuComponent(i) instanceof javax.swing.JPopupMenu.Separator;
            if (separator && previousSeparator)
                remove(i--);
            else
                previousSeparator = separator;
        }
        int n;
        while ((n = getMenuComponentCount()) > 0 && (getMenuComponent(n - 1) instanceof javax.swing.JPopupMenu.Separator
            || getMenuComponent(n - 1) instanceof SectionTitle))
            remove(n - 1);
        setEnabled(getMenuComponentCount() > 0);
    }

    /** Starts a section of the menu under the tag's title. */
    public void addSectionTitle(Tag tag) {
        if (getMenuComponentCount() > 0)
            addSeparator();
        add(new SectionTitle(tag.getText()));
    }

    /** The title of a section of a menu: a label that cannot be chosen. */
    public static class SectionTitle extends javax.swing.JLabel {
        public SectionTitle(String text) {
            super(text);
            setFont(getFont().deriveFont(java.awt.Font.BOLD));
            setBorder(javax.swing.BorderFactory.createEmptyBorder(2, 6, 2, 6));
        }
    }
}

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
}

package veldaren;

import jclient.ApplicationMode;

import trader.common.tag.Tag;

/**
 * A menu that belongs to one application mode; ClientHelper.attach hides trading menus of
 * read-only sessions.
 */
public class ModeMenu extends ActionMenu {
    private final ApplicationMode mode;

    public ModeMenu(Tag tag, ApplicationMode mode) {
        super(tag.getText());
        this.mode = mode;
    }

    public ApplicationMode getMode() {
        return mode;
    }
}

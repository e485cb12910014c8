package trader.action;

import javax.swing.Icon;

/**
 * A named action with an icon.
 */
public abstract class IconAction extends CloseAction {

    public IconAction(String name, Icon icon) {
        super(name);
        putValue(SMALL_ICON, icon);
    }
}

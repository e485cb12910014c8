package veldaren.plaf;

import javax.swing.Icon;
import javax.swing.UIManager;

import trader.common.BladeIcon;

/**
 * Configuration shared by all title bars: the icons of their window actions, from the theme.
 */
class ConfigHolder {

    Icon getCloseIcon() {
        return iconOf("RootPane.bladeCloseIcon");
    }

    Icon getMinIcon() {
        return iconOf("RootPane.bladeMinIcon");
    }

    private static Icon iconOf(String key) {
        Object icon = UIManager.get(key);
        return icon instanceof BladeIcon ? ((BladeIcon) icon).getIcon() : null;
    }
}

package veldaren.plaf;

import twslaunch.veldaren.plaf.Theme;

/**
 * Gives the delegates the theme in use: the one that the settings choose.
 */
public class ThemeProvider {

    public static Theme current() {
        return new Theme(ThemeManager.getInstance().getCurrentName());
    }

    public static Theme getTheme() {
        return current();
    }


    /** The theme in use. */
    public static Theme getInstance() {
        return current();
    }
}

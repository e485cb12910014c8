package veldaren.plaf;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The colours of the theme in use, for components outside the title bars.
 */
public class ThemeColors {
    private static final ThemeColors INSTANCE = new ThemeColors();

    public static ThemeColors current() {
        return INSTANCE;
    }

    /**
     * The colour that marks the selected or active part: the border colour of an active frame.
     */
    public Color getAccentColor() {
        Color c = UIManager.getColor("RootPane.selectedBorderColor");
        return c != null ? c : UIManager.getColor("textHighlight");
    }
}

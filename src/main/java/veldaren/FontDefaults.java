package veldaren;

import java.awt.Font;

import javax.swing.UIManager;

/**
 * Fonts of the program's widgets.
 */
public class FontDefaults {

    /**
     * The base font: the look and feel's label font, else plain Dialog 12.
     */
    public static Font baseFont = createBaseFont();

    private static Font createBaseFont() {
        Font font = UIManager.getFont("Label.font");
        return font != null ? new Font(font.getName(), Font.PLAIN, font.getSize()) : new Font(Font.DIALOG, Font.PLAIN, 12);
    }
}

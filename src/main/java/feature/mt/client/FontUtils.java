package feature.mt.client;

import java.awt.Font;

/**
 * Font variants for news texts.
 */
public class FontUtils {
    /** The bold variant of the font. */
    public static Font emphasize(Font font) {
        return font.deriveFont(font.getStyle() | Font.BOLD);
    }

    /** The font of a highlighted (paid) headline: italic. */
    public static Font derive(Font font) {
        return font.deriveFont(font.getStyle() | Font.ITALIC);
    }
}

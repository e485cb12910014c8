package feature.mt.client;

import java.awt.Font;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emphasis markup of news texts: bold tags (&lt;b&gt;, &lt;/b&gt;). A text with markup is
 * shown without the tags in the emphasized font.
 */
public class MarkupText {
    private static final Pattern TAGS = Pattern.compile("</?[bB]>");

    public static MarkupResult parse(String text) {
        if (text == null) {
            return new MarkupResult("", false);
        }
        Matcher m = TAGS.matcher(text);
        boolean markup = m.find();
        return new MarkupResult(markup ? m.replaceAll("") : text, markup);
    }

    /** The font that text with markup is shown in: bold. */
    public static Font applyFont(Font font) {
        return font == null ? null : font.deriveFont(font.getStyle() | Font.BOLD);
    }
}

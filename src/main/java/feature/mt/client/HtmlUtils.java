package feature.mt.client;

/**
 * HTML helpers of the news texts.
 */
public class HtmlUtils {
    /** The text as the HTML of a label, which lets long text wrap. */
    public static String wrap(String text) {
        return "<html>" + text + "</html>";
    }
}

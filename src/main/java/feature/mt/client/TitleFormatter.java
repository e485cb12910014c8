package feature.mt.client;

/**
 * Makes a headline fit for a window title: one line of text without HTML tags.
 */
public class TitleFormatter {
    public static String format(String title) {
        if (title == null) {
            return "";
        }
        return title.replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim();
    }
}

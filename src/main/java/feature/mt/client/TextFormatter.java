package feature.mt.client;

/**
 * Makes the plain text of a story fit for the HTML of the Newsread window.
 */
public class TextFormatter {
    /** The text with the HTML special characters written as entities; null gives "". */
    public static String format(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&') {
                sb.append("&amp;");
            } else if (c == '<') {
                sb.append("&lt;");
            } else if (c == '>') {
                sb.append("&gt;");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}

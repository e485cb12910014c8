package feature.configure.panels.generic;

import java.util.Locale;
import java.util.StringTokenizer;

import feature.ui.FilterConfig;

/**
 * Text search: a text passes when it holds every word of the filter, ignoring case.
 */
public class SearchOptions implements FilterConfig {
    public boolean matches(String nodeText, String filterText) {
        if (nodeText == null) {
            return false;
        }
        String text = nodeText.toLowerCase(Locale.ROOT);
        for (StringTokenizer words = new StringTokenizer(filterText.toLowerCase(Locale.ROOT)); words.hasMoreTokens();) {
            if (text.indexOf(words.nextToken()) < 0) {
                return false;
            }
        }
        return true;
    }
}

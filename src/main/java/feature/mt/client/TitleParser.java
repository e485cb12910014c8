/*
 * Removes every image tag from a headline and returns the rest with a flag telling whether it had
 * any.
 */
package feature.mt.client;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses headlines that may carry HTML image tags.
 */
public class TitleParser {
    private static final Pattern IMAGE = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);

    public static ParsedTitle parse(String title) {
        Matcher m = IMAGE.matcher(title);
        // replaceAll resets the matcher, so the earlier find does not skip the first tag; a
        // headline without tags is returned unchanged.
        boolean image = m.find();
        return new ParsedTitle(image ? m.replaceAll("") : title, image);
    }
}

package feature.mt.client;

/**
 * A news text with its emphasis markup taken out; it knows whether it had some.
 */
public class MarkupResult {
    private final String text;
    private final boolean markup;

    public MarkupResult(String text, boolean markup) {
        this.text = text;
        this.markup = markup;
    }

    public boolean hasMarkup() {
        return markup;
    }

    /** The text without its markup. */
    public String toString() {
        return text;
    }
}

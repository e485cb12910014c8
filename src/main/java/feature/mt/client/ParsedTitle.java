package feature.mt.client;

/**
 * A headline with its image tags taken out; it knows whether it had one.
 */
public class ParsedTitle {
    private final String text;
    private final boolean image;

    public ParsedTitle(String text, boolean image) {
        this.text = text;
        this.image = image;
    }

    public boolean hasImage() {
        return image;
    }

    /** The headline without its image tags. */
    public String toString() {
        return text;
    }
}

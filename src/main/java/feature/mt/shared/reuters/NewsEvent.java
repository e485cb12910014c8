package feature.mt.shared.reuters;

/**
 * A story of the news server, by its id.
 */
public class NewsEvent {
    private final String id;

    private NewsEvent(String id) {
        this.id = id;
    }

    /** The event of the id; null for no id. */
    public static NewsEvent fromId(String id) {
        return id == null || id.length() == 0 ? null : new NewsEvent(id);
    }

    public String getId() {
        return id;
    }

    public String toString() {
        return "NewsEvent " + id;
    }
}

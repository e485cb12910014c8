package feature.mt.shared.reuters;

/**
 * The details of a story that the news server sent: the story's id and its text.
 */
public class NewsDetail {
    private final String eventId;
    private final String text;

    public NewsDetail(String eventId, String text) {
        this.eventId = eventId;
        this.text = text;
    }

    public String getEventId() {
        return eventId;
    }

    public String getText() {
        return text;
    }
}

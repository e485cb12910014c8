package feature.mt.shared.reuters;

/**
 * The whole story of a news event as the details service delivers it.
 */
public class NewsDetails extends NewsDetail {
    public NewsDetails(String eventId, String text) {
        super(eventId, text);
    }
}

package feature.rss;

import java.util.ArrayList;

/**
 * The system rows (NewsItems) of a newswire page, added to its feed together.
 */
public class SystemMessageBatch extends ArrayList<NewsItem> {
}

package feature.rss;

import java.util.List;

/**
 * Hears the headlines (NewsItems) of a news subscription of the server, on the event thread: the
 * stored ones first, then each new one; or why the subscription failed.
 */
public interface HeadlineListener {
    void onHeadlines(List items);

    void onError(String text);
}

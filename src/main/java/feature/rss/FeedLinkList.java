package feature.rss;

import java.util.ArrayList;

/**
 * The feed links (FeedLinks) of one refresh, in order.
 */
public class FeedLinkList extends ArrayList<FeedLink> {
}

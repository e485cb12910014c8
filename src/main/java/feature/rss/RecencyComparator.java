package feature.rss;

import java.util.Comparator;

/**
 * Orders news items most recent first; unloaded items come after loaded ones.
 */
class RecencyComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        NewsItem item1 = (NewsItem) o1;
        NewsItem item2 = (NewsItem) o2;
        if (NewswireUtils.isMoreRecent(item1, item2)) {
            return -1;
        }
        return NewswireUtils.isMoreRecent(item2, item1) ? 1 : 0;
    }
}

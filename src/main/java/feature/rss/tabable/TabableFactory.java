package feature.rss.tabable;

import java.util.Set;

import feature.rss.NewswireUtils;

import belvalio.WindowGroup;

/**
 * Makes the newswire tab of a trading session.
 */
public class TabableFactory {
    /** A newswire tab following the contracts (Records); it joins no link group. */
    public static TabableWindow create(Set records) {
        return NewswireUtils.createNewsPanel(records, WindowGroup.GROUP_NONE);
    }
}

/*
 * Builds a settings item that appears only while the news manager's feeds contain the one found
 * under the key "RSE". Its text fills both arguments of the calendar info tag with the user's
 * name. When that feed exists but is not subscribed, the text also gets a subscribe line whose
 * link key maps to a CalendarSubscriptionLinkHandler. The text is fixed at construction, but
 * availability is looked up again on each check.
 */
package feature.selector;

import java.util.HashMap;
import java.util.Map;

import feature.rss.newswire.NewswireHeadline;

import jfix.SessionInfo;

import belvalio.SettingsVersion;

import trader.common.tag.HeaderTags;

class CalendarSubscriptionSetting extends SettingsItem
{

    @Override
    public boolean isAvailable(SessionInfo settings)
    {
        // The feed is looked up again on each check, so the item appears or disappears as the feed
        // list changes.
        return findNewswire() != null;
    }

    private static NewswireHeadline findNewswire()
    {
        return SettingsItem.client().getNewsManager().getFeeds().find("RSE");
    }

    public CalendarSubscriptionSetting(SettingsVersion settingsversion, boolean flag)
    {
        // The text and link map come from static helpers because they must exist before the
        // superclass constructor runs.
        super(buildLinkText(), settingsversion, flag, createLinkMap());
    }

    private static String buildLinkText()
    {
        String s = SettingsItem.client().getUserInfo().getName();
        String s1 = HeaderTags.CALENDAR_INFO.format(new String[] {
            s, s
        });
        NewswireHeadline newswireheadline = findNewswire();
        // The subscribe line is added only when the feed exists and is not subscribed. If the feed
        // is missing, the text is the info line alone.
        if (newswireheadline != null && !newswireheadline.isSubscribed())
        {
            // The link key in the formatted text must equal the key used in createLinkMap, or the
            // link has no handler.
            s1 = (new StringBuilder()).append(s1).append("<br>").append(HeaderTags.CALENDAR_SUBSCRIBE.format(new String[] {
                "STREET_CALENDAR_SUBSCRIPTION_LINK"
            })).toString();
        }
        return s1;
    }

    private static Map createLinkMap()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("STREET_CALENDAR_SUBSCRIPTION_LINK", new CalendarSubscriptionLinkHandler());
        return hashmap;
    }

    private static final String SUBSCRIPTION_LINK_KEY = "STREET_CALENDAR_SUBSCRIPTION_LINK";

}

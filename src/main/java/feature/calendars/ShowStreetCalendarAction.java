/*
 * Base for the calendar-opening hotkey actions; subclasses supply only the default content.
 * Performing the action runs a CalendarHotkeyHandler, which opens that content when the "RSE" news
 * source is subscribed and otherwise prompts the user to subscribe. Availability and enablement
 * both depend on that news source being found.
 */
package feature.calendars;

import feature.messages.Prompts;
import feature.rss.newswire.NewswireHeadline;
import feature.ssoserver.SsoAction;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyException;
import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionEnabler;

import trader.common.tag.Tag;

/** 
 * Show Calendar Hotkey Action
 */
public abstract class ShowStreetCalendarAction extends HotkeyAction implements SelectionEnabler {
    protected abstract StreetCalendarDefaultContent getContent();

    private static NewswireHeadline findNewsSource() {
        return getClient().getFeatures().getNewsSources().find(
                "RSE");
    }

    public ShowStreetCalendarAction(Tag tag) {
        super(tag, true, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void performAction(ClientConfig cfg, Component target) throws HotkeyException {
        runHotkey(target, new CalendarHotkeyHandler(this));
    }

    private void openIfConfirmed() {
        // The subscription page opens only if the user confirms the prompt.
        if (Prompts.SUBSCRIBE.confirm(true))
            openSubscriptionPage();
    }

    public static void openSubscriptionPage() {
        NewswireHeadline source = findNewsSource();
        // Service parameters are added only for a source that is found and unsubscribed. With no
        // source, or a subscribed one, the page opens with null arguments.
        String urlArgs = (source == null || source.isSubscribed())
                ? null : SsoAction.createServiceParameters(source.getServiceCode());
        SsoAction.SUBSCRIBE_MAIN.viewUrl(urlArgs);
    }

    @Override
    public boolean isAvailable(SelectionContext context) {
        return findNewsSource() != null;
    }

    @Override
    public boolean isEnabled(SelectionContext context) {
        return findNewsSource() != null;
    }

    static NewswireHeadline getNewsSource() {
        return findNewsSource();
    }

    static void openCalendar(ShowStreetCalendarAction that) {
        that.openIfConfirmed();
    }
}

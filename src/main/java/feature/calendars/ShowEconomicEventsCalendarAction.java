/*
 * Calendar hotkey action for economic events. It registers under the ECONOMIC_EVENTS tag and takes
 * its description from that tag. It supplies the ECONOMICS_EVENT default content, which the base
 * action opens when the news source is subscribed.
 */
package feature.calendars;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TcoastTag;

public class ShowEconomicEventsCalendarAction extends ShowStreetCalendarAction {
    public static final ActionDescriptor ECONOMIC_EVENTS_ACTION =
        new ActionDescriptor(ShowEconomicEventsCalendarAction.class, TcoastTag.ECONOMIC_EVENTS);

    @Override
    protected StreetCalendarDefaultContent getContent() {
        return StreetCalendarDefaultContent.ECONOMICS_EVENT;
    }

    @Override
    public String getDescription() {
        return TcoastTag.ECONOMIC_EVENTS.getDescription();
    }
    
    public ShowEconomicEventsCalendarAction() {
        super(TcoastTag.ECONOMIC_EVENTS);
    }

}

/*
 * Calendar hotkey action for corporate earnings. It registers under the CORPORATE_EARNINGS tag and
 * takes its description from that tag. It supplies the CORPORATE_EARNINGS default content, which
 * the base action opens when the news source is subscribed.
 */
package feature.calendars;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TcoastTag;

public class ShowCorporateEarningsAction extends ShowStreetCalendarAction {
    public static final ActionDescriptor CORPORATE_EARNINGS_ACTION =
        new ActionDescriptor(ShowCorporateEarningsAction.class, TcoastTag.CORPORATE_EARNINGS);

    @Override
    protected StreetCalendarDefaultContent getContent() {
        return StreetCalendarDefaultContent.CORPORATE_EARNINGS;
    }

    @Override
    public String getDescription() {
        return TcoastTag.CORPORATE_EARNINGS.getDescription();
    }
    
    public ShowCorporateEarningsAction() {
        super(TcoastTag.CORPORATE_EARNINGS);
    }

}

/*
 * Hyperlink listener that opens the main subscription URL through SsoAction only when a link is
 * activated. Hover enter and exit events are ignored.
 */
package pelbetec;

import feature.ssoserver.SsoAction;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class SubscribeLinkListener implements HyperlinkListener {
    final PortfolioCalendarHandler owner;

    SubscribeLinkListener(PortfolioCalendarHandler owner) {
        this.owner = owner;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType())) {
            SsoAction.SUBSCRIBE_MAIN.viewUrl();
        }
    }
}

/*
 * Only ACTIVATED hyperlink events from an order details pane are acted on, and each is dispatched
 * by its link description.
 */
package jclient;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Handles activated hyperlinks
 *
 *
 */
class HyperlinkHandler implements HyperlinkListener {
    final OrderDetailsPane pane;

    HyperlinkHandler(OrderDetailsPane pane) {
        this.pane = pane;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType())) {
            String request = e.getDescription();
            // A link without a description does nothing.
            if (request == null) {
                return;
            }
            // The more-info link is handled later on the event queue by a ShowDetailsTask.
            if (trader.common.tag.Tags.MORE_INFO.getKey().equals(request)) {
                jutils.StringUtils.invokeLater(new ShowDetailsTask(this));
                return;
            }
            // other links carry a numeric id
            int i = jutils.NumberParser.parseInt(request);
            // Integer.MAX_VALUE is treated as "no id", so such links do nothing. Otherwise, for
            // example, "42" requests contract details for id 42 on "ANYEXCH" for the leg.
            if (i != Integer.MAX_VALUE) {
                OrderDetailsPane.getContext(this.pane).getContractService().requestContractDetails(i, "ANYEXCH", "leg", new ContractDetailsCallback(this));
            }
        }
    }
}

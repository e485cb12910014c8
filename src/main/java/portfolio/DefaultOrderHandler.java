/*
 * Fallback order entry handler: it supplies the standard order entry message set and ignores both
 * new order settings and abort notices.
 */
package portfolio;

import feature.messages.MessageSet;
import feature.messages.Messages;

import belvalio.OrderSettings;

class DefaultOrderHandler implements OrderEntryHandler {
    public MessageSet messages() {
        return Messages.ORDER_ENTRY;
    }

    @Override
    public void setOrderSettings( OrderSettings orderSettings ) {
    }

    @Override
    public void onAborted() {
    }
}

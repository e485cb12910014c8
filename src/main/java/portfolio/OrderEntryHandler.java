/*
 * Order entry handler contract: it supplies a message set and receives order settings and abort
 * notices; DEFAULT is one shared DefaultOrderHandler.
 */
package portfolio;

import feature.messages.MessageSet;

import belvalio.OrderSettings;

public interface OrderEntryHandler {
    public static final OrderEntryHandler DEFAULT = new DefaultOrderHandler();
    MessageSet messages();
    void setOrderSettings(OrderSettings orderSettings);
    void onAborted();
}

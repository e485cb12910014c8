/*
 * On each order update, clears the order default of the panel's named default key while that key
 * is active for the panel. It then detaches the key from the panel if the key is no longer active.
 */
package jclient;

import belvalio.NamedDefaultKey;

/**
 * Drops the named default key of the panel once it no longer applies
 */
class OrderCallback implements trader.order.OrderListener {
    final OrderEntryPanel panel;

    OrderCallback(OrderEntryPanel panel) {
        this.panel = panel;
    }

    public void onOrderUpdated() {
        // With no key on the panel there is nothing to check.
        if (OrderEntryPanel.getNamedKey(this.panel) == null) {
            return;
        }

        if (feature.namedef.NamedDefaults.isActive(OrderEntryPanel.getNamedKey(this.panel), this.panel)) {
            OrderEntryPanel.getNamedKey(this.panel).clearOrderDefault();
        }

        // Checked again after the clearing, so a key that is still active stays on the panel.
        if (!feature.namedef.NamedDefaults.isActive(OrderEntryPanel.getNamedKey(this.panel), this.panel)) {
            OrderEntryPanel.setNamedKey(this.panel, (NamedDefaultKey) null);
        }
    }
}

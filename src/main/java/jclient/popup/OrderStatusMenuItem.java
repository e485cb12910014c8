/*
 * Check-box menu item mirroring the order-status tooltip setting in the global ClientConfig
 * display settings. It is visible only for the column whose id is 3300. Its QuoteUpdateTask
 * listener can use the static package accessors to read the stored column and change the setting.
 */
package jclient.popup;

import javax.swing.JCheckBoxMenuItem;

import jclient.ClientConfig;

import jcolumn.Column;

import ji18n.Language;

public class OrderStatusMenuItem extends JCheckBoxMenuItem {

    private Column column;

    private boolean isOrderStatusShown() {
        return ClientConfig.instance().settings().displaySettings().showOrderStatusTooltip();
    }

    private void setOrderStatusShown(boolean z) {
        ClientConfig.instance().settings().displaySettings().setShowOrderStatusTooltip(z);
    }

    public OrderStatusMenuItem() {
        super(Language.get("ShowOrderStatusTooltip"));
        addActionListener(new QuoteUpdateTask(this));
    }

    /**
     * The column is stored even when the item is hidden, and the check state is reread from the
     * setting on every call.
     */
    public void updateForColumn(Column column) {
        this.column = column;
        if (this.column != null && this.column.getId() == 3300) {
            setVisible(true);
            setSelected(isOrderStatusShown());
        } else {
            setVisible(false);
        }
    }

    static Column columnOf(OrderStatusMenuItem item) {
        return item.column;
    }

    static boolean isShown(OrderStatusMenuItem item) {
        return item.isOrderStatusShown();
    }

    static void setShown(OrderStatusMenuItem item, boolean z) {
        item.setOrderStatusShown(z);
    }
}

/*
 * On each selection change, asks the owner to update only when the SubscriptionManager selection
 * is empty or its item is inactive; selecting an active item changes nothing here.
 */
package jclient;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {
    final SelectionDependentView owner;

    TableSelectionListener(final SelectionDependentView owner) {
        this.owner = owner;
    }

    public void valueChanged(final ListSelectionEvent listSelectionEvent) {
        if (SubscriptionManager.getInstance().getSelection().getSelectedIndex() == -1
                || !SubscriptionManager.getInstance().getSelection().getSelectedItem().isActive()) {
            this.owner.updateState();
        }
    }
}

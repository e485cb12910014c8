/*
 * On each action event it looks up the editor of its rows panel and calls the editor callback's
 * onDeleteRows; the event itself is ignored.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener calls the callback
 */
class DeleteRowsAction implements ActionListener {
    final RowsPanel panel;

    DeleteRowsAction(RowsPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        RowsPanel.getEditor(this.panel).getCallback().onDeleteRows();
    }
}

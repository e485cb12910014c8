package pelbetec.selection;

import javax.swing.event.ListSelectionListener;

import jclient.Record;

/**
 * A view whose selected rows name contracts.
 */
public interface SelectionView {
    Record[] getSelectedRecords();

    void addListSelectionListener(ListSelectionListener listener);

    void removeListSelectionListener(ListSelectionListener listener);
}

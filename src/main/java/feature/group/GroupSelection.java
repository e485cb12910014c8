package feature.group;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jclient.Record;

import pelbetec.selection.SelectionView;

/**
 * The contracts selected in the active window group, as one selection source for every window.
 */
public class GroupSelection implements SelectionView {
    private static final GroupSelection INSTANCE = new GroupSelection();

    private final List<ListSelectionListener> listeners = new CopyOnWriteArrayList<ListSelectionListener>();
    private volatile Record[] selection = new Record[0];

    public static GroupSelection getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the group's selection and tells the listeners.
     */
    public void select(Record[] records) {
        selection = records == null ? new Record[0] : records.clone();
        ListSelectionEvent event = new ListSelectionEvent(this, 0, Math.max(0, selection.length - 1), false);
        for (ListSelectionListener listener : listeners)
            listener.valueChanged(event);
    }

    public Record[] getSelectedRecords() {
        return selection.clone();
    }

    public void addListSelectionListener(ListSelectionListener listener) {
        listeners.add(listener);
    }

    public void removeListSelectionListener(ListSelectionListener listener) {
        listeners.remove(listener);
    }


    // the window group the selection belongs to
    private volatile belvalio.WindowGroup group = belvalio.WindowGroup.GROUP_NONE;

    public belvalio.WindowGroup getGroup() {
        return group;
    }

    public void setGroup(belvalio.WindowGroup group) {
        this.group = group == null ? belvalio.WindowGroup.GROUP_NONE : group;
    }

    /** The selection and its group as they are now: a member keeps it to tell the next selection from it. */
    GroupSelection copy() {
        GroupSelection copy = new GroupSelection();
        copy.selection = selection;
        copy.group = group;
        return copy;
    }

    /** The first selected contract; null for none. */
    public Record getContract() {
        Record[] s = selection;
        return s.length > 0 ? s[0] : null;
    }
}

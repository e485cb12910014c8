/*
 * Listens to the list selections of added quote tables and selection views, and turns each change
 * into selection items tagged with this registry and the window of the source. The new item array
 * replaces the old one whole, and then each registered listener gets a fresh Selection built from
 * it. Group selections are added and removed as views. destroy unhooks every listener it put on a
 * source and empties the items.
 */
package pelbetec.selection;

import java.awt.Component;
import java.awt.Window;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import feature.group.GroupSelection;

import jclient.Record;

import trader.common.quote.QuoteRowModel;
import trader.common.quote.QuoteTable;

/**
 * Collects the selection sources of one window (quote tables, views, the group selection). The
 * selection is that of the source that changed last; the listeners are told of each change.
 */
public class SelectionRegistry implements SelectionProvider {
    /**
     * Each source is mapped to the listener made for it, so that exactly that listener can be
     * unhooked later.
     */
    private final Map<QuoteTable, ListSelectionListener> tables = new ConcurrentHashMap<QuoteTable, ListSelectionListener>();
    private final Map<SelectionView, ListSelectionListener> views = new ConcurrentHashMap<SelectionView, ListSelectionListener>();
    private final List<SelectionListener> listeners = new CopyOnWriteArrayList<SelectionListener>();
    /**
     * The array is replaced, never changed in place, and is volatile so a read on another thread
     * sees the latest array.
     */
    private volatile SelectionItem[] items = new SelectionItem[0];

    public void addTable(final QuoteTable table) {
        ListSelectionListener l = new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                setSelection(selectedRecords(table), table);
            }
        };
        tables.put(table, l);
        table.getSelectionModel().addListSelectionListener(l);
    }

    public void addView(final SelectionView view) {
        ListSelectionListener l = new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                setSelection(view.getSelectedRecords(), view);
            }
        };
        views.put(view, l);
        view.addListSelectionListener(l);
    }

    public void addGroup(GroupSelection group) {
        addView(group);
    }

    public void removeGroup(GroupSelection group) {
        removeView(group);
    }

    private void removeView(SelectionView view) {
        ListSelectionListener l = views.remove(view);
        if (l != null)
            view.removeListSelectionListener(l);
    }

    public void addListener(SelectionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SelectionListener listener) {
        listeners.remove(listener);
    }

    public SelectionItem[] getItems() {
        // A copy is handed out, so callers cannot change the stored items.
        return items.clone();
    }

    public Selection getSelection() {
        return new Selection(new SelectionItem[0], Context.OPTION_TRADER, getItems());
    }

    /**
     * The selected contracts, each with this registry and the window of its source.
     */
    private void setSelection(Record[] records, Object source) {
        // A source that is not a Component gets a null window in each of its entries.
        Window window = source instanceof Component ? SwingUtilities.getWindowAncestor((Component) source) : null;
        SelectionItem[] next = new SelectionItem[records.length];
        for (int i = 0; i < records.length; i++)
            next[i] = new SelectionEntry(records[i], this, window);
        // The items are stored before the listeners run, so a listener that calls getItems already
        // sees the new selection.
        items = next;
        Selection selection = getSelection();
        for (SelectionListener listener : listeners)
            listener.selectionChanged(selection);
    }

    private static Record[] selectedRecords(QuoteTable table) {
        // The cast requires the table's model to be a QuoteRowModel; any other model throws
        // ClassCastException here.
        QuoteRowModel model = (QuoteRowModel) table.getModel();
        int[] rows = table.getSelectedRows();
        Record[] records = new Record[rows.length];
        for (int i = 0; i < rows.length; i++)
            records[i] = model.getRowAt(table.convertRowIndexToModel(rows[i])).getRecord();
        return records;
    }

    /**
     * Detaches from every source.
     */
    public void destroy() {
        for (Map.Entry<QuoteTable, ListSelectionListener> e : tables.entrySet())
            e.getKey().getSelectionModel().removeListSelectionListener(e.getValue());
        tables.clear();
        // removeView takes entries out of views during this loop, which the ConcurrentHashMap key
        // iterator allows.
        for (SelectionView view : views.keySet())
            removeView(view);
        items = new SelectionItem[0];
    }
}

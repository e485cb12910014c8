/*
 * Fills a book's pending rows once security definitions come back in one batch. Before start runs,
 * getOrCreatePage collects row locations per conid/exchange pair in the shared pending map. start
 * turns that map into a pair list and hands it, with this processor, to the batch loader.
 * onRecords writes each returned record into every location waiting on its pair and removes that
 * pair, so any key still left afterwards got no definition and its subscriptions are dropped.
 * finishBatch then marks the batch completed and runs the workspace completion steps.
 */
package jclient;

import java.util.Set;

import feature.rollover.RolloverChecker;
import feature.selector.SelectorKey;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import jsecdef.batch.BatchHandler;

import jutils.StringUtils;

public class BatchProcessor implements BatchHandler {
    private final ClientContext application;
    private final PendingPageMap pendingPages;
    /**
     * False from start until finishBatch; the helper classes can also write it through
     * setCompleted.
     */
    private boolean completed;

    public BatchProcessor(final ClientContext application, final PendingPageMap pendingPages) {
        this.application = application;
        this.pendingPages = pendingPages;
    }

    @Override
    public PendingPageMap getPendingPages() {
        return pendingPages;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    /**
     * Records whose pair has no pending entry are not placed, but they still reach the snapshot
     * cache below. Removing each matched pair here is what lets cleanUpStaleRows treat every
     * remaining key as unanswered.
     */
    public void onRecords(final Record[] values) {
        int i = 0;
        while (i < values.length) {
            final Record record = values[i];
            final ConidExchangePair pair = new ConidExchangePair(record.getConid(), record.getExchange());
            final PageLocationList list = (PageLocationList) pendingPages.get(pair);
            if (list != null) {
                placeRow(record, list);
                pendingPages.remove(pair);
            }
            ++i;
        }
        // The cache is always updated while connected; while disconnected, only when snapshots are
        // enabled.
        if (!application.isConnected()) {
            if (application.isSnapshotEnabled()) {
                this.application.getMarketDataManager().getSnapshotCache().update(null, values);
            }
        } else {
            application.getMarketDataManager().getSnapshotCache().update(null, values);
        }
        // Order matters: cleanup reads whatever keys the matching loop left, and finishBatch
        // reports all rows created only after the stale ones are gone.
        cleanUpStaleRows();
        finishBatch();
    }

    /**
     * Writes the record into each book row waiting on it. A location whose page is missing is
     * skipped without a log; a page without the row id logs a warning. Conversion locations get
     * the converter's output only when row conversion is enabled, and are otherwise left as they
     * are. Read-only locations use the three-argument setRow with false.
     */
    private void placeRow(final Record record, final PageLocationList list) {
        for (int i = 0; i < list.size(); ++i) {
            final RowLocation location = list.getLocation(i);
            final BookPage book = application.getBook().getPage(location);
            if (book != null) {
                final int index = book.indexOf(location.getRowId());
                if (index != -1) {
                    if (location.needsConversion()) {
                        if (application.isRowConversionEnabled()) {
                            book.setRow(index, application.rowConverter.convert(record));
                        }
                    } else if (location.isReadOnly()) {
                        book.setRow(index, record, false);
                    } else {
                        book.setRow(index, record);
                    }
                } else {
                    StringUtils.logWarning("can't find page, loc [" + location + "]");
                }
            }
        }
    }

    /**
     * Logs each leftover pair and removes the book subscription at each of its locations, or logs
     * when a location has none. The pending map itself is not cleared here.
     */
    private void cleanUpStaleRows() {
        for (final ConidExchangePair obj : (Set<ConidExchangePair>) pendingPages.keySet()) {
            final PageLocationList list = (PageLocationList) pendingPages.get(obj);
            StringUtils.logInfo("Error: no sec def for returned for " + obj);
            for (int i = 0; i < list.size(); ++i) {
                final RowLocation location = list.getLocation(i);
                final Subscription subscription = application.getBook().getSubscription(location);
                if (subscription != null) {
                    application.getBook().remove(subscription);
                } else {
                    StringUtils.logInfo("Error: no location in book at " + location);
                }
            }
        }
    }

    /**
     * completed is set first, so isCompleted already reads true while the layout callback and
     * listeners run and when BatchCompletionTask runs later.
     */
    private void finishBatch() {
        StringUtils.logInfo("MainWindowBatchProcessor: All rows have been created");
        completed = true;
        application.getConfig().getWorkspaceLayout().apply(new WorkspaceLayoutCallback(this));
        application.onAllRowsCreated();
        application.getUpdateQueue().flush();
        application.updateWorkspace();
        // The workspace bar is expanded only when the workspace-buttons selector is on and the UI
        // settings do not hide those buttons.
        if (application.getSelectorSettings().isEnabled(SelectorKey.WORKSPACE_BUTTONS)
                && !application.getConfig().m_ui.m_hideWorkspaceButtons) {
            this.application.getWorkspaceBar().setCompact(false);
        }
        RolloverChecker.check();
        StringUtils.runLater(new BatchCompletionTask(this));
    }

    /**
     * The pair list is taken from the map as it stands now, so locations added after this call are
     * not part of the request. completed is reset before the load starts.
     */
    public void start() {
        final ArConidExchangePair pairs = pendingPages.toPairs();
        completed = false;
        application.getSecDefBatchLoader().load(pairs, this);
    }

    /**
     * Keeps one list per pair: the first call creates and registers an empty
     * BatchPageLocationList, and later calls for an equal pair return that same list, so locations
     * collect in one place.
     */
    public PageLocationList getOrCreatePage(final ConidExchangePair pair) {
        PageLocationList obj;
        if (!pendingPages.containsKey(pair)) {
            obj = new BatchPageLocationList(this);
            pendingPages.put(pair, obj);
        } else {
            obj = (PageLocationList) pendingPages.get(pair);
        }
        return obj;
    }

    /**
     * Static accessors let helper classes such as the layout callback and completion task reach
     * private state.
     */
    static ClientContext applicationOf(BatchProcessor processor) {
        return processor.application;
    }

    static boolean setCompleted(BatchProcessor processor, boolean completed) {
        processor.completed = completed;
        return completed;
    }
}

/*
 * Tracks one market-data subscription's state as flags for regular, top, frozen-top and
 * delayed-top views, busy, deferred and paused, plus the last update time in seconds. Registered
 * LsCallback records and their priorities live in an ObserverRecords instance; adding or removing
 * a record fires the on*Record* hooks that subclasses may override, and the hooks are skipped
 * while ServerContext is detached. Two further listener sets, ObservableListener observers and
 * AccessLevelWatcher listeners, are created lazily on first add and stay null until then. Static
 * ObservableAction instances change an observable through runWithFrozenState, which then tells the
 * records whether the busy flag moved.
 */
package jclient;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import torlerel.NoOpTickListener;
import torlerel.TickTagRegistry;

import iserver.ServerContext;

import jccp.MarketDataType;

import jclient.record.AccessLevelWatcher;
import jclient.record.IAccessLevelListener;
import jclient.record.MarketDataRecord;
import jclient.record.RankedRecord;
import jclient.record.RecordPage;
import jclient.record.RecordRequest;

import jtable.row.RowModel;

import twslaunch.jutils.DumpWriter;

public abstract class RecObservable {

    private boolean topFlag;

    private boolean subscribed;

    private long lastUpdateTime = 0;

    private boolean regular;

    private boolean frozenFlag;  // regular flag used for MarketDataType.FROZEN_TOP.

    private boolean pending;

    /**
     * Null until the first addObserver; every reader checks for null first.
     */
    private Set observers;

    private boolean ready;

    private boolean active;

    private boolean busy;

    private boolean deferred;

    private boolean paused;

    private boolean delayedTop;

    private boolean frozenTop;

    private boolean locked;

    /**
     * Only values other than REJECTED_SUBSCRIBE_REGULAR are stored here by setFrozenRejectType;
     * that one goes to records.
     */
    private RecObservable$FrozenRejectType frozenRejectType = RecObservable$FrozenRejectType.NOT_REJECTED;

    /**
     * A CopyOnWriteArraySet, so loops over it see a snapshot while listeners are added or removed.
     */
    private Set accessListeners;

    private static final String NOT_AVAILABLE = "n/a";

    private RecordPage page;

    /**
     * Holds every registered record with its priority; iteration goes through entriesCopy
     * snapshots, so callbacks can change the set mid-loop.
     */
    private final ObserverRecords records = new ObserverRecords(this, null);

    /**
     * Static, so one instance of each action serves every observable.
     */
    public static ObservableAction frozenSubscribeAction = new FrozenSubscribeAction();

    public static ObservableAction regularSubscribeAction = new RegularSubscribeAction();

    public static ObservableAction unsubscribeAction = new UnsubscribeAction();

    public static ObservableAction refreshAction = new RefreshAction();

    public static ObservableAction clearAction = new ClearAction();

    public static ObservableAction resetAction = new ResetAction();

    /**
     * Matches the exact class, so subclasses of ExtensionRecord return false.
     */
    private static boolean isJextendRecord(LsCallback callback) {
        return callback.getClass() == jextend.ExtensionRecord.class;
    }

    /**
     * Package-level setters for private fields that return the value assigned; unlike setBusy,
     * this never touches deferred.
     */
    static boolean setDeferredOf(RecObservable obs, boolean value) {
        return obs.deferred = value;
    }

    static boolean setPausedOf(RecObservable obs, boolean value) {
        return obs.paused = value;
    }

    static boolean isBusyOf(RecObservable obs) {
        return obs.busy;
    }

    static boolean isDRecord(LsCallback callback) {
        return isJextendRecord(callback);
    }

    /**
     * Stores any value directly, including REJECTED_SUBSCRIBE_REGULAR, which setFrozenRejectType
     * would instead pass to records.
     */
    static RecObservable$FrozenRejectType setFrozenRejectTypeOf(RecObservable obs, RecObservable$FrozenRejectType value) {
        return obs.frozenRejectType = value;
    }

    public boolean isTopFlag() {
        return topFlag;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Seconds, as set by updateLastUpdateTime; 0 means no update since construction or the last
     * reset.
     */
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public boolean hasLastUpdate() {
        return lastUpdateTime > 0;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isReady() {
        return ready;
    }

	public boolean isDelayedTop() {
		return delayedTop;
	}

    public boolean isFrozenTop() {
        return frozenTop;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * A delayed top counts as an active top; a frozen top does not.
     */
    public boolean isTopActive() {
        return isTopFlag() || isDelayedTop();
    }

    public boolean isLocked() {
        return locked;
    }

    public RecObservable$FrozenRejectType getFrozenRejectType() {
        return frozenRejectType;
    }

    public boolean hasPage() {
        return page != null;
    }

    public boolean isDeferred() {
        return deferred;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isRegular() {
        return regular;
    }


    public boolean hasPriorityRecord() {
        return records.priorityCount() > 0;
    }

    public boolean hasRecordsAtTop() {
        return records.hasAtTop();
    }

    public boolean hasRecordsRemaining() {
        return records.hasRemaining();
    }

    public boolean hasRecordsVisible() {
        return records.hasVisible();
    }

    public boolean hasRecordsAny() {
        return records.hasAny();
    }

    public boolean hasRecordsPending() {
        return records.hasPending();
    }

    public boolean hasRecordsLoaded() {
        return records.hasLoaded();
    }

    public boolean hasRecordsFrozen() {
        return records.hasFrozen();
    }

    public boolean hasRecordsSubscribed() {
        return records.hasSubscribed();
    }

    public boolean hasRecordsDeferred() {
        return records.hasDeferred();
    }

    public boolean hasRecordsCount() {
        return records.recordCount() > 0;
    }

    public boolean hasRecordsOwned() {
        return records.hasOwned();
    }

    public void setRegular(boolean regular) {
        this.regular = regular;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPage(RecordPage page) {
        this.page = page;
    }

    public void resetLastUpdateTime() {
        this.lastUpdateTime = 0;
    }

    /**
     * Turning busy on clears deferred; turning it off leaves deferred as it was.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
        if (busy) {
            deferred = false;
        }
    }

    /**
     * For example, REJECTED_SUBSCRIBE_REGULAR goes to records and leaves getFrozenRejectType
     * unchanged, while NOT_REJECTED is stored here.
     */
    public void setFrozenRejectType(RecObservable$FrozenRejectType rejectType) {
        if (rejectType == RecObservable$FrozenRejectType.REJECTED_SUBSCRIBE_REGULAR) {
            records.setFrozenRejectType(rejectType);
        } else {
            this.frozenRejectType = rejectType;
        }
    }

    public void refresh() {
        onRefresh();
    }

    public boolean isRegularFor(MarketDataType type) {
        // FROZEN_TOP reads frozenFlag; every other type reads regular.
        return type == MarketDataType.FROZEN_TOP ? frozenFlag : regular;
    }

    public void setRegularFor(boolean regular, MarketDataType type) {
        if (type == MarketDataType.FROZEN_TOP) {
            this.frozenFlag = regular;
        } else {
            this.regular = regular;
        }
    }

    // Bit of a tricky one, since it sets the combination of top flag and regular flag according to
    // what kind of top it is
    public void setTopFlagFor(boolean topFlag, MarketDataType type) {
        // Each branch clears the matching regular flag whatever topFlag is; for example,
        // setTopFlagFor(true, TOP) sets topFlag and clears regular, leaving frozenFlag alone.
        // Types other than these three change nothing.
        if (type == MarketDataType.TOP) {
            this.topFlag = topFlag;
            regular = false;
        }
        if (type == MarketDataType.FROZEN_TOP) {
            this.frozenTop = topFlag;
            frozenFlag = false;
        }
        if (type == MarketDataType.DELAYED_TOP) {
            this.delayedTop = topFlag;
            regular = false;
        }
    }

    public boolean isViewActive(TopView view) {
        switch (view) {
        case REGULAR:  return isRegular();
        case FROZEN:   return frozenFlag;
        }
        // Views other than REGULAR and FROZEN report false.
        return false;
    }

    protected abstract void onRefresh();

    public void onRecordAdded() {
        // nothing to do by default
    }

    public void onRecordRemoved() {
        // nothing to do by default
    }

    public void onFirstRecordAdded() {
        // nothing to do by default
    }

    public void onFirstRecordRemoved() {
        // nothing to do by default
    }

    public boolean isIdle() {
        // Needs paused set with deferred and delayedTop clear; for example, paused and deferred
        // together give false.
        return !deferred && paused && !delayedTop;
    }

    public void updateLastUpdateTime() {
        // Milliseconds divided by 1000 with truncation, so 12345 ms becomes 12.
        lastUpdateTime = System.currentTimeMillis() / 1000L;
    }

    public void addRecord(LsCallback callback, int priority) {
        // Both hooks run before the record is stored, so the eligibility check sees the tick
        // record count from before this addition.
        if (isEligibleForFirstRecord(callback)) {
            onFirstRecordAdded();
        }
        if (!ServerContext.getInstance().isDetached()) {
            onRecordAdded();
        }
        records.add(callback, priority);
    }

    public boolean hasRecord(LsCallback aRecord) {
        return records.contains(aRecord);
    }

    /**
     * All four must hold: ChildCache not loaded, no tick records yet, a MarketDataRecord callback,
     * and that record carrying the unload tick type.
     */
    private boolean isEligibleForFirstRecord(LsCallback callback) {
        return !ChildCache.getInstance().isLoaded() &&
            records.tickRecordCount() == 0 &&
            callback instanceof MarketDataRecord &&
            ((MarketDataRecord)callback).hasTickType(TickTagRegistry.UNLOAD_TICK_TYPE);
    }

    public void removeRecord(LsCallback aRecord) {
        // Removal runs first, so eligibility is judged on the count left afterwards; removing the
        // only tick record leaves 0, which lets onFirstRecordRemoved fire.
        records.remove(aRecord);
        if (isEligibleForFirstRecord(aRecord)) {
            onFirstRecordRemoved();
        }
        if (!ServerContext.getInstance().isDetached()) {
            onRecordRemoved();
        }
    }

    public void removeDcRecords() {
        // Loops over the copy that getRecords returns, so removeRecord can change records during
        // the loop.
        for (LsCallback record : (List<LsCallback>) getRecords()) {
            if (record instanceof NoOpTickListener) {
                removeRecord(record);
            }
        }
    }

    public void notifyRecordsCleared() {
        // Records are cleared even when detached; only onFirstRecordRemoved runs afterwards, with
        // no eligibility check and no onRecordRemoved call.
        records.clear();
        if (ServerContext.getInstance().isDetached()) {
            return;
        }
        onFirstRecordRemoved();
    }

    protected RecordRequest createRecordRequest(boolean owned) {
        boolean hasRecords = records.hasRecords();
        int count = records.size();
        // With owned true and records present this gives RecordRequest(count, ownedCount); any
        // other case gives RecordRequest.of(count).
        return owned && hasRecords ? new RecordRequest(count, records.ownedCount()) : RecordRequest.of(count);
    }

    public boolean isFrozenEligible() {
        // True when priority records outnumber frozen ones, for example 3 against 2, or when
        // records are loaded, frozenFlag is off and some reject type is set.
        return records.priorityCount() - records.frozenCount() > 0 ||
            (records.hasLoaded() && !frozenFlag &&
            frozenRejectType != RecObservable$FrozenRejectType.NOT_REJECTED);
    }

    public static boolean isFrozenRecord(Object o) {
        return o instanceof MarketDataRecord && ((MarketDataRecord)o).isFrozen();
    }

    public void notifyOwnerPage() {
        if (page != null) {
            page.onObservableUpdated(this);
        }
    }

    public void notifyMatchingObservers(RecObservable$Scope scope, RecObservable$ObserverType observerType) {
        try {
            // Walks a snapshot; one exception ends the loop and is logged, so later callbacks get
            // no call this time.
            for (LsCallback callback : (List<LsCallback>) ObserverRecords.entriesCopy(records)) {
                if (observerType.mustBeNotified( callback ) && scope.mustBeNotified( callback ) ) {
                    callback.onLs( this );
                }
            }
        } catch (Exception e) {
            jutils.StringUtils.logError ( e );
        }
    }

    public void addRecordsTo(RecObservable obs, int priority) {
        // Only RowRecord entries are added to the other observable, all at the given priority
        // rather than their own.
        for (LsCallback rec : (List<LsCallback>) ObserverRecords.entriesCopy(records)) {
            if (rec instanceof RowRecord) {
                obs.addRecord(rec, priority);
            }
        }
    }

    public List getRecords() {
        return ObserverRecords.entriesCopy(records);
    }

    public Integer getRecordPriority(LsCallback rec) {
        return records.getPriority(rec);
    }

    public void addObserver(ObservableListener observer) {
        // Checked again under this object's lock so two concurrent first adds create just one set.
        if (observers == null) {
            synchronized (this) {
                if (observers == null) {
                    observers = new jutils.ObserverSet();
                }
            }
        }
        observers.add(observer);
    }

    public void removeObserver(ObservableListener observer) {
        if (observers == null) {
            return;
        }
        observers.remove(observer);
    }

    public void notifyObservers(ObservableEvent event) {
        if (observers == null) {
            return;
        }
        // Each listener's Throwable is logged inside the loop, so the remaining listeners still
        // get the event.
        for (ObservableListener observer : (Set<ObservableListener>) observers) {
            try {
                observer.onEvent(event);
            } catch (Throwable e) {
                jutils.StringUtils.logError(e);
            }
        }
    }

    public void runWithFrozenState(ObservableAction state) {
        // Busy is saved first and compared in finally, so records learn of a busy change even if
        // the action throws.
        boolean busy = this.busy;
        try {
            state.apply(this);
        } finally {
            boolean changed = this.busy != busy;
            records.onBusyChanged(changed);
        }
    }

    public void addAccessListener(AccessLevelWatcher listener) {
        if (listener == null) {
            return;
        }
        // Only creation is locked; the add runs outside the lock on the concurrent set.
        synchronized (this) {
            if (accessListeners == null) {
                accessListeners = new CopyOnWriteArraySet();
            }
        }
        accessListeners.add(listener);
    }

    public void removeAccessListener(AccessLevelWatcher listener) {
        if (listener == null) {
            return;
        }
        if (accessListeners == null) {
            return;
        }
        accessListeners.remove(listener);
    }

    public void notifyAccessLevelChanged(IAccessLevelListener.Action action) {
        if (accessListeners == null) {
            return;
        }
        // No catch here, so a throwing listener stops the loop and the exception reaches the
        // caller.
        for (AccessLevelWatcher listener : (Set<AccessLevelWatcher>) accessListeners) {
            listener.onAccessLevelChanged(this, action);
        }
    }

    public boolean hasAccessListeners() {
        if (accessListeners == null) {
            return false;
        }
        return !accessListeners.isEmpty();
    }

    public Set getAccessListeners() {
        // Null until the first addAccessListener; otherwise the live set itself.
        return accessListeners;
    }

    public boolean hasAccessListenerOfType(Class aClass) {
        if (accessListeners == null) {
            return false;
        }
        if (!accessListeners.isEmpty()) {
            for (AccessLevelWatcher listener : (Set<AccessLevelWatcher>) accessListeners) {
                if (aClass.isInstance(listener)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void dumpObservers(DumpWriter out) {
        for (LsCallback record : (List<LsCallback>) ObserverRecords.entriesCopy(records)) {
            Integer priority = records.getPriority(record);
            int visPriority = record instanceof RankedRecord ? ((RankedRecord) record).getVisPriority() : 0;
            // Stays n/a unless the record is a RowRecord whose row model is a PageRow with a
            // non-null page name.
            String page = NOT_AVAILABLE;
            if (record instanceof RowRecord) {
                RowModel info = ((RowRecord) record).getRowModel();
                String text = info instanceof PageRow ? ((PageRow) info).getPageName() : null;
                if (text != null) {
                    page = text;
                }
            }
            // visPriority is printed only when above 0, and frozen records get a [frozen] tag.
            out.write("   observer=" + record.getClass().getName() +
                    (isFrozenRecord(record) ? " [frozen]" : "") + "  priority=" + priority +
                    (visPriority > 0 ? "  visPriority=" + visPriority : "") +
                    "  page=" + page);
        }
        // Reads the field once so the null check and the loop use the same set.
        Set obs = observers;
        if (obs != null) {
            for (ObservableListener observer : (Set<ObservableListener>) obs) {
                out.write("   observer=" + observer.getClass().getName());
            }
        }
    }
}

/*
 * Keeps a market-depth book for one contract and manages its depth subscription. Subscription
 * changes run later on the session through invokeLater: checkSubscription subscribes when there
 * are subscribers and depth capacity, unsubscribes when none remain or a restart is requested, and
 * holds off for SUBSCRIBE_DELAY_MS after an unsubscribe using a timer. Each DepthData batch goes
 * through onDeepData, which applies orders one by one to the order book or, for position -1, to
 * the user book, then merges the touched sides into the primary book when the user book is
 * enabled. Any order that cannot be applied, or an invalid batch, schedules a release that cancels
 * the feed and checks the subscription again. The subscribed flag, lastSubscribeTime,
 * marketRulesLoaded and tickSize are shared by these paths.
 */
package jclient;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jbook.BookEntry;
import jbook.BookSide;
import jbook.DepthChange;
import jccp.MarketDataType;
import jutils.DelayTimer;
import jutils.MutableInt;
import jutils.StringUtils;
import trader.olympiad.UserBookMode;

public class DeepRecord extends ObservableRecord {

    public static final int MAX_DEPTH_LEVELS = 100;
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    /**
     * Reasons handed to notifyListeners: UNSUBSCRIBE_REASON from unsubscribeDepth,
     * SUBSCRIBE_REASON from onOpen, and RESTART_REASON with every applied depth batch.
     */
    public static final Integer UNSUBSCRIBE_REASON = new Integer(10);
    public static final Integer SUBSCRIBE_REASON = new Integer(12);
    public static final Integer RESTART_REASON = new Integer(13);

    /**
     * Minimum gap after an unsubscribe before checkSubscription acts again; it is also the default
     * delay of subscribeTimer.
     */
    private static final long SUBSCRIBE_DELAY_MS = 3000;
    /**
     * Added to the remaining wait so the timer fires after the window has passed; e.g. an
     * unsubscribe 1200 ms ago leaves 3000 - 1200 = 1800 ms, so the timer is started for 1900 ms.
     */
    private static final long RETRY_MARGIN_MS = 100;

    private final Record contract;
    private final boolean island;
    /**
     * Same object as orderBook when the user book is disabled; otherwise a separate book filled
     * only by mergeInto.
     */
    private final jbook.Book primaryBook;
    private jbook.Book orderBook;
    private final jbook.Book userBook;
    private final boolean userBookEnabled;
    /**
     * DepthChange entries for the current batch; emptied at the start of each onDeepData and by
     * clearBooks, and handed out as the live vector by getPendingEntries.
     */
    private final Vector pendingEntries;
    private jmarketrules.MarketRule marketRules;
    private double tickSize;
    /**
     * Gates onDeepData: batches are dropped until a market rule has supplied tickSize, since every
     * price conversion needs it.
     */
    private boolean marketRulesLoaded;
    private boolean subscribed;
    private boolean active;
    /**
     * Time of the last unsubscribe; zero means no hold-off applies.
     */
    private long lastSubscribeTime;
    private final DelayTimer subscribeTimer = new DelayTimer("SubscribeDelayBomb", SUBSCRIBE_DELAY_MS,
            new SubscribeDelayTask(this));
    private final Runnable checkTask = new CheckSubscriptionTask(this);
    private final Runnable releaseTask = new ReleaseSubscriptionTask(this);
    /**
     * When set, each received batch is also passed to DeepDataRecorder under getRecordKey.
     */
    private final boolean apiEnabled;
    /**
     * Example: a non-combo contract with conid 123 on SMART gives ".123_SMART.log"; for combos the
     * legs key is used instead, and any '/' becomes '-'.
     */
    private final String logFileName;
    /**
     * Controls whether DepthChange entries are collected into pendingEntries.
     */
    private final boolean logEnabled;

    public jbook.Book getPrimaryBook() {
        return primaryBook;
    }

    public boolean isIsland() {
        return island;
    }

    public jmarketrules.MarketRule getMarketRules() {
        return marketRules;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isUserBookEnabled() {
        return userBookEnabled;
    }

    public Vector getPendingEntries() {
        return pendingEntries;
    }

    public boolean isActive() {
        return active;
    }

    public Record getContract() {
        return contract;
    }


    /**
     * Only flips the flag; the session's depth subscription count is handled by checkSubscription
     * and unsubscribeDepth.
     */
    public void markSubscribed() {
        subscribed = true;
    }

    public void markUnsubscribed() {
        subscribed = false;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    private ClientContext getSession() {
        return ClientContext.getInstance();
    }

    public DeepRecord(Record contract) {
        this.contract = contract;
        pendingEntries = new Vector();

        // True for the ISLAND exchange or an island-book contract; island books compare market
        // makers as well as prices when locating a level.
        this.island = contract.getExchange().equals("ISLAND") || contract.isIslandBook();

        userBookEnabled = this.contract.getUserBookSettings().getMode() != UserBookMode.NONE;

        String bookName = this.contract.getBookName(false);
        orderBook = new jbook.Book(bookName);
        userBook = userBookEnabled ? new jbook.Book(bookName) : null;
        // Without a user book the primary and order books are one object, so updates to orderBook
        // show directly in primaryBook.
        primaryBook = userBookEnabled ? new jbook.Book(bookName) : orderBook;

        apiEnabled = getSession().getSettings().isDeepRecordingEnabled();
        logFileName = ("." +
                (!this.contract.isCombo() ? "" + this.contract.getConid() : this.contract.getComboLegs().getKey().toString()) +
                "_" + this.contract.getExchange() + ".log").replace('/', '-');

        // Diff tracking off in the server config turns off pendingEntries collection.
        logEnabled = !iserver.ServerConfig.getInstance().isDiffTrackingDisabled();
    }

    public void clearBooks() {
        StringUtils.log("DeepRecord.clean called for " + contract.getConid() + " on " + contract.getExchange());
        // Evaluated before clearing, so after clearing an empty book the market rule is loaded
        // again on the next batch, while clearing a populated book keeps the loaded rule.
        marketRulesLoaded = !primaryBook.isEmpty();
        primaryBook.clear();
        orderBook.clear();
        if (userBook != null) {
            userBook.clear();
        }
        pendingEntries.removeAllElements();
        // The contract may hold a different DeepRecord; it is cleared as well so both instances
        // drop their levels together.
        DeepRecord deep = contract.getDeepRecord();
        if (deep != null && deep != this) {
            deep.clearBooks();
        }
    }

    public void scheduleCheck() {
        getSession().invokeLater(checkTask);
    }

    /**
     * Subscribe when depth is not blocked and either depth was requested or this is an island
     * record whose depth mode is 1.
     */
    public boolean shouldSubscribe() {
        if (isIsland() && !Record.isDepthBlocked(contract) && contract.getDepthMode() == 1) {
            return true;
        }
        return !Record.isDepthBlocked(contract) && contract.isDepthRequested();
    }

    private void checkSubscription() {
        // A restart bypasses the hold-off so the feed can be cancelled and requested again at
        // once.
        if (isRestartRequested()) {
            lastSubscribeTime = 0;
        }

        if (lastSubscribeTime != 0) {
            // Example: an unsubscribe 1000 ms ago gives delay = 3000 - 1000 = 2000 ms, so the call
            // is postponed.
            long delay = SUBSCRIBE_DELAY_MS - (System.currentTimeMillis() - lastSubscribeTime);
            if (delay > 0) {
                StringUtils.log("checkSubscription() call for contract " + contract.getConid() + ", "
                        + contract.getExchange() + ", " + contract.getSymbol()
                        + " delayed for " + delay + " milliseconds");
                // Only one timer is kept pending; repeated calls inside the window do not restart
                // it.
                if (!subscribeTimer.isRunning()) {
                    subscribeTimer.start(true, delay + RETRY_MARGIN_MS);
                }
                return;
            }
        }

        try {
            // Subscribe branch: not yet subscribed and at least one subscriber is present.
            if (!subscribed && getSubscriberCount() > 0) {
                ClientContext session = getSession();

                if (!session.canAddDepthSubscription()) {
                    StringUtils.warn("Warning: can't subscribe to more mkt depth");
                    return;
                }
                requestDeepData('1');

                // The session's depth count is updated only if subscribed has become true by the
                // time the request call returns.
                if (subscribed) {
                    session.addDepthSubscription(contract.getConid(), contract.getExchange());
                }
                return;
            }
            // Unsubscribe when nobody listens any more or a restart is requested
            if (!(subscribed && getSubscriberCount() == 0) && !isRestartRequested()) {
                return;
            }

            // Cancel the feed first, then drop the flag and the book contents, so batches still
            // arriving are rejected by onDeepData.
            requestDeepData('2');
            markUnsubscribed();
            clearBooks();
            getSession().removeDepthSubscription(contract.getConid(), contract.getExchange());
            // The hold-off is stamped only on a normal unsubscribe, so a restart can subscribe
            // again on the next check.
            if (!isRestartRequested()) {
                lastSubscribeTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            StringUtils.error("Error", e);
        }
    }

    public void scheduleRelease() {
        getSession().invokeLater(releaseTask);
    }

    /**
     * Used after bad depth data: cancels the feed, stamps the hold-off and drops local state, then
     * rechecks; if subscribers remain, the recheck is delayed by the hold-off and then subscribes
     * again.
     */
    private void releaseSubscription() {
        if (!subscribed) {
            return;
        }
        try {
            requestDeepData('2');
            lastSubscribeTime = System.currentTimeMillis();
            unsubscribeDepth();
        } catch (Exception e) {
            StringUtils.error("Error", e);
        }
        checkSubscription();
    }

    @Override
    public void onOpen(ResultCallback callback) {
        // Listeners are told of the subscribe before the check is queued, so they see it ahead of
        // any data.
        super.onOpen(callback);
        notifyListeners(SUBSCRIBE_REASON);
        scheduleCheck();
    }

    @Override
    public void onClose(ResultCallback callback) {
        super.onClose(callback);
        scheduleCheck();
    }

    /**
     * Drops local state and the session's count but sends no cancel request itself; callers
     * needing one call requestDeepData('2') first, as releaseSubscription does.
     */
    public void unsubscribeDepth() {
        if (!subscribed) {
            return;
        }
        clearBooks();
        notifyListeners(UNSUBSCRIBE_REASON);
        markUnsubscribed();
        getSession().removeDepthSubscription(contract.getConid(), contract.getExchange());
        StringUtils.log("No longer subscribed to depth for " + contract.getSymbol() + " on " +
                contract.getExchange());
    }

    /**
     * Sends a deep data request: '1' subscribes, any other value cancels.
     */
    public void requestDeepData(char requestType) {
        // Island records not flagged as island books are requested on ISLAND; all others on the
        // contract's own exchange.
        String exchange = island && !contract.isIslandBook() ? "ISLAND" : contract.getExchange();
        MarketDataRequest deepRequest = new MarketDataRequest(contract, MarketDataType.DEEP, exchange,
                contract.getConid(), contract.getSecType(), contract.getComboLegs(),
                contract.getCurrency(), contract.getLocalSymbol(), contract.getPrimaryExchange(),
                contract.getTradingClass(), false);
        if (deepRequest.isLoggable()) {
            StringUtils.log("Deep data request is sent for " + deepRequest.getExchange() +
                " exchange, ec: " + contract);
        }
        RequestList request = new RequestList();
        request.add(deepRequest);

        // A cancel also calls onDepthCancelled after the unsubscribe request is handed to the
        // sender.
        if (requestType == '1') {
            getSession().getMarketDataSender().subscribe(request);
            return;
        }
        getSession().getMarketDataSender().unsubscribe(request, null);
        onDepthCancelled();
    }

    /**
     * 1 when at least one subscriber is present, otherwise 0.
     */
    public int getSubscriberFlag() {
        return getSubscriberCount() > 0 ? 1 : 0;
    }

    /**
     * Key under which raw batches are recorded: the DEEP record name followed by logFileName.
     */
    private String getRecordKey() {
        return contract.getRecordName(MarketDataType.DEEP) + logFileName;
    }

    private String getApiRecordKey() {
        return contract.getRecordName(MarketDataType.DEEP) + ".api." + logFileName;
    }

    public void onDeepData(jccp.DepthData data) {
        // Late batches after an unsubscribe are logged and ignored.
        if (!subscribed) {
            StringUtils.log("Received deep data for unsubscribed contract " +
                contract.getConid() + ", " + contract.getExchange() + ", " + contract.getSymbol());
            return;
        }
        updateMarketRules();
        if (!marketRulesLoaded) {
            return;
        }
        // Each batch starts inactive with an empty change list, so pendingEntries holds only this
        // batch's changes.
        setActive(false);
        pendingEntries.removeAllElements();
        if (apiEnabled) {
            jclient.record.DeepDataRecorder.record(data, '0', getRecordKey());
        }
        // A batch failing validation is not applied; the feed is released and later requested
        // again.
        if (!jclient.record.DeepDataRecorder.isValid(data)) {
            scheduleRelease();
            return;
        }
        boolean userUpdate = false;
        boolean bid = false;
        Iterator iter = data.getOrders().iterator();

        while (iter.hasNext()) {
            jccp.DepthOrder order = (jccp.DepthOrder) iter.next();

            // Records whether any order touched side '1' (merged as bids) or side '2' (merged as
            // asks), so only those sides are merged.
            bid = bid || order.getSide() == '1';

            userUpdate = userUpdate || order.getSide() == '2';

            // The first order that cannot be applied aborts the batch; orders already applied stay
            // in the books.
            if (!processOrder(order)) {
                scheduleRelease();
                return;
            }
        }
        if (userBookEnabled) {
            if (bid) {
                if (!mergeBooks('1')) {
                    scheduleRelease();
                    return;
                }
            }
            if (userUpdate) {
                if (!mergeBooks('2')) {
                    scheduleRelease();
                    return;
                }
            }
        }
        // Batches flagged non-API are published with the NON_API scope, all others with ALL.
        onDeepDataScope(data.isNonApi() ?
                DeepRecordObservable.Scope.NON_API : DeepRecordObservable.Scope.ALL,
                RESTART_REASON);
    }

    /**
     * Loads the rule once; with no rule the flag stays false and the next batch tries again.
     */
    private void updateMarketRules() {
        if (marketRulesLoaded) {
            return;
        }
        marketRules = contract.getMarketRule();
        if (marketRules == null) {
            StringUtils.log("Error: Cannot update market data for conid " +
                contract.getConid() + " Because there is no market rule");
            return;
        }
        tickSize = marketRules.getMinTick();
        marketRulesLoaded = true;
    }

    private boolean processOrder(jccp.DepthOrder order) {
        boolean remove = order.getPosition() == -1;
        char side = order.getSide();
        // The operation is copied into a MutableInt so matchOrder and adjustPrice can change it,
        // e.g. turn an update into an insert.
        MutableInt level = new MutableInt(order.getOperation());
        DepthChange pendingEntry = null;

        // Orders with position -1 are placed on the user book, positioned by price through
        // adjustPrice rather than by the sent position.
        if (remove) {
            if (userBookEnabled) {
                BookSide userBookSide = side == '2' ? userBook.getAsks() : userBook.getBids();
                adjustPrice(order, level, userBookSide);

                if (!updateBook(order, level.get(), userBookSide,
                        null, false)) {
                    return false;
                }
                // Called after each user-book change, before the merge reads that side.
                userBookSide.refresh();
            } else {
                StringUtils.warn("Ignore user order because user book is disabled");
            }
        } else {
            BookSide bookSide = side == '2' ? orderBook.getAsks() : orderBook.getBids();

            // True means the order was an empty-side placeholder and is consumed without touching
            // the book.
            if (matchOrder(order, level, bookSide)) {
                return true;
            }
            pendingEntry = new DepthChange(order);

            if (!updateBook(order, level.get(), bookSide,
                    pendingEntry, userBookEnabled)) {
                return false;
            }
            adjustOrder(order, level.get(), bookSide);
        }
        // With a user book enabled, changes are reported by mergeInto instead, so they are
        // collected here only otherwise.
        if (logEnabled && !userBookEnabled) {
            if (pendingEntry != null) {
                pendingEntries.add(pendingEntry);
            }
        }
        return true;
    }

    /**
     * Any exception from the merge is logged as a warning and reported as failure, which makes
     * onDeepData release the feed.
     */
    private boolean mergeBooks(char requestType) {
        BookSide ordersSide;
        BookSide userBookSide;
        BookSide primarySide;

        if (requestType == '2') {
            ordersSide = orderBook.getAsks();
            userBookSide = userBook.getAsks();
            primarySide = primaryBook.getAsks();
        } else {
            ordersSide = orderBook.getBids();
            userBookSide = userBook.getBids();
            primarySide = primaryBook.getBids();
        }
        try {
            mergeInto(ordersSide, userBookSide, primarySide, requestType, pendingEntries);
            return true;
        } catch (Exception e) {
            StringUtils.warn(e.getMessage());
            return false;
        }
    }

    /**
     * Example: an insert at position 0 with a negative price and size 0 marks the side empty and
     * is skipped; the same placeholder sent as an update marks the side empty but still returns
     * false, so updateBook applies it. A later update at position 0 on a side marked empty is
     * turned into an insert and clears the mark.
     */
    private boolean matchOrder(jccp.DepthOrder order, MutableInt level,
                               BookSide bookSide) {
        int matchType = level.get();
        // A top of book placeholder with negative price and zero size marks the side as empty
        if ((matchType == 0 || matchType == 1)
                && order.getPosition() == 0
                && order.getPriceChange() != null
                && order.getPriceChange().getValue() < 0
                && order.getSizeChange().getValue() == 0) {
            bookSide.setMarkedEmpty(true);
            return level.get() == 0;
        }

        if (level.get() == 1 && order.getPosition() == 0) {
            if (bookSide.isMarkedEmpty()) {
                level.set(0);
                bookSide.setMarkedEmpty(false);
            }
        }
        return false;
    }

    /**
     * After an insert or update placeholder, a side holding only one entry of size 0 and price
     * -1.0 is cleared and marked empty, so no fake level remains visible.
     */
    private void adjustOrder(jccp.DepthOrder order, int matchType,
                             BookSide bookSide) {
        if (matchType != 0 && matchType != 1) {
            return;
        }
        if (order.getPosition() == 0 && order.getPriceChange() != null) {
            if (order.getPriceChange().getValue() < 0 && order.getSizeChange().getValue() == 0) {
                if (bookSide.size() == 1) {
                    BookEntry entry = bookSide.get(0);

                    if (entry.getSize() == 0 && bookSide.get(0).getPrice() == -1.0D) {
                        bookSide.clear();

                        bookSide.setMarkedEmpty(true);
                    }
                }
            }
        }
    }

    /**
     * For inserts returns the first index whose price matches (and, for island, the same market
     * maker) or that the new price beats; e.g. price side '1' with levels 10.0, 9.5, 9.0 and price
     * 9.7 gives index 1. Other operations need an exact match; with none, the side's size is
     * returned.
     */
    private int findPriceLevel(jccp.DepthOrder order, BookSide bookSide) {
        int increment = order.getPriceSide() == '1' ? 1 : -1;
        double price = order.getPriceChange().toPrice(tickSize);
        for (int i = 0; i < bookSide.size(); ++i) {
            BookEntry entry = bookSide.get(i);
            boolean match = contract.getPriceComparator().compare(price, entry.getPrice()) == 0;
            boolean isOnTheSameLevel = !island ||
                    StringUtils.equals(order.getMarketMaker(), entry.getMarketMaker());

            if (order.getOperation() == 0) {
                if (match) {
                    if (isOnTheSameLevel) {
                        return i;
                    }
                } else if (increment * price > increment * entry.getPrice()) {
                    return i;
                }
            } else if (match && isOnTheSameLevel) {
                return i;
            }
        }
        return bookSide.size();
    }

    /**
     * Example for a removal: a level of size 500 and a removal of 200 becomes an update to 300 at
     * that level. Example for an insert: an existing level of 300 at the same price, found at a
     * different index from the sent position, becomes an update to 400. In the other cases only
     * the position is moved to the price level.
     */
    private void adjustPrice(jccp.DepthOrder order, MutableInt level, BookSide bookSide) {
        boolean priceChanged = true;

        if (level.get() == 2 || level.get() == 3) {
            int priceLevel = findPriceLevel(order, bookSide);
            BookEntry entry = bookSide.get(priceLevel);
            if (entry != null) {
                if (entry.getSize() > order.getSizeChange().getValue()) {
                    order.convert(1, priceLevel,
                            entry.getSize() - order.getSizeChange().getValue(), entry.getPrice(), tickSize);
                    priceChanged = false;
                }
            }
        }
        if (priceChanged && level.get() == 0 &&
                order.getPriceChange() != null) {
            BookEntry entry = bookSide.find(order.getPriceChange().toPrice(tickSize),
                    island ? order.getMarketMaker() : null, contract);

            if (entry != null) {
                int priceLevel = findPriceLevel(order, bookSide);
                if (priceLevel != order.getPosition()) {
                    order.convert(1, priceLevel,
                            entry.getSize() + order.getSizeChange().getValue(), entry.getPrice(), tickSize);
                    priceChanged = false;
                }
            }
        }
        if (priceChanged) {
            order.setPosition(findPriceLevel(order, bookSide));
        } else {
            // After a conversion the level takes the operation the converted order now carries.
            level.set(order.getOperation());
        }
    }

    /**
     * Operations 2 and 3 remove the entry at the position, 0 inserts a new one there, and 1
     * updates the existing entry; a failed remove, a negative insert position or a missing entry
     * returns false.
     */
    private boolean updateBook(jccp.DepthOrder order, int matchType,
                               BookSide bookSide, DepthChange pendingEntry, boolean isUser) {
        int position = order.getPosition();
        if (matchType == 2 || matchType == 3) {
            try {
                bookSide.remove(position);
            } catch (Exception e) {
                return false;
            }
        } else {
            BookEntry entry = null;
            if (matchType == 0) {
                if (position < 0) {
                    return false;
                }
                entry = new BookEntry(position, order.getMarketMaker(),
                        order.hasMarketMaker());
                jccp.ValueChange size = order.getSizeChange();
                if (size != null) {
                    entry.setSize(size.getValue());
                }
                jccp.ValueChange price = order.getPriceChange();
                if (price != null) {
                    entry.setPrice(price.toPrice(tickSize));
                }
                bookSide.insert(position, entry);
            } else if (matchType == 1) {
                entry = bookSide.get(position);
                if (entry == null) {
                    return false;
                }
                // When isUser is true, a copy of the entry is edited and written back with set
                // instead of changing the stored object in place.
                if (isUser) {
                    entry = new BookEntry(entry.getPosition(),
                            entry.getPrice(), entry.getSize(), entry.getMarketMaker(), entry.hasMarketMaker());
                }
                jccp.ValueChange size = order.getSizeChange();
                if (size != null) {
                    int value = size.getValue();
                    // Mode 0 means the value is a delta to the current one
                    entry.setSize(size.getMode() == 0 ? entry.getSize() + value : value);
                }
                jccp.ValueChange price = order.getPriceChange();
                if (price != null) {
                    if (price.getMode() == 0) {
                        entry.setPrice(entry.getPrice() + price.toPrice(tickSize));
                    } else {
                        entry.setPrice(price.toPrice(tickSize));
                    }
                }
                if (order.hasMarketMaker() && order.isMarketMakerChanged() &&
                        !StringUtils.equals(order.getMarketMaker(), entry.getMarketMaker())) {
                    entry.setMarketMaker(order.getMarketMaker());
                }
                if (isUser) {
                    bookSide.set(position, entry);
                }
            }
            // Removals leave pendingEntry unfilled; inserts and updates copy the final size and
            // price into it.
            if (pendingEntry != null) {
                pendingEntry.setSize(entry.getSize());
                pendingEntry.setPrice(entry.getPrice());
            }
        }
        return true;
    }

    /**
     * The order side is copied, user-book entries are diffed into the copy, the old primary side
     * is diffed against the copy to record changes, and only then does the primary side take the
     * copy, so the diff still sees the previous state.
     */
    private void mergeInto(BookSide orderSide, BookSide userSide,
                           BookSide primarySide, char requestType, List pendingEntries) {
        BookSide eventSide = new BookSide(orderSide);
        if (userSide.size() > 0) {
            diffBooks(userSide, eventSide, requestType);
        }
        if (logEnabled) {
            diffBooksToList(primarySide, eventSide, requestType, pendingEntries);
        }
        primarySide.copyFrom(eventSide);
    }

    /**
     * The event side is walked as the first side and the user side as the second, with a
     * UserBookDiffListener bound to the event side.
     */
    private void diffBooks(BookSide mapOld, BookSide mapNew, final char requestType) {
        diffBooksWithListener(mapNew, mapOld, requestType, new UserBookDiffListener(this, mapNew));
    }

    /**
     * Compares both sides entry by entry and reports every difference to the given list.
     */
    private void diffBooksToList(BookSide mapOld, BookSide mapNew, final char requestType,
                                 List pendingEntries) {
        final boolean bidSide = requestType == '1';
        BookDiffListener listener = new ChangeListDiffListener(this, bidSide, pendingEntries);
        int i = 0, j = 0;

        while ((i < mapOld.size()) || (j < mapNew.size())) {
            BookEntry entry1 = i < mapOld.size() ? mapOld.get(i) : null;
            BookEntry entry2 = j < mapNew.size() ? mapNew.get(j) : null;

            if (entry2 == null) {
                if (entry1 == null) break;

                listener.onRemoved(entry1, i);
                i++;
                continue;
            }
            if (entry1 == null) {
                listener.onAdded(i, entry2, j);
                j++;
                continue;
            }

            if (j != i) {
                StringUtils.debug("API olympiad diff index mismatch current:" + i + " merge:" + j);
            }
            if (entry1.getPrice() != entry2.getPrice()
                    || entry1.getSize() != entry2.getSize()
                    || !StringUtils.equals(entry1.getMarketMaker(), entry2.getMarketMaker())) {
                listener.onMatched(entry1, i, entry2, j);
            }
            i++;
            j++;
        }
    }

    /**
     * Walks both price-ordered sides and reports entries found only in one of them or in both.
     */
    private void diffBooksWithListener(BookSide mapFirst, BookSide mapSecond,
                                       char requestType, BookDiffListener listener) {
        final int sign = requestType == '1' ? 1 : -1;
        int i = 0, j = 0;

        while ((i < mapFirst.size()) || (j < mapSecond.size())) {
            BookEntry entry1 = i < mapFirst.size() ? mapFirst.get(i) : null;
            BookEntry entry2 = j < mapSecond.size() ? mapSecond.get(j) : null;

            if (entry2 == null) {
                if (entry1 == null) break;

                listener.onRemoved(entry1, i);
                i++;
                continue;
            }
            if (entry1 == null) {
                listener.onAdded(i, entry2, j);
                j++;
                continue;
            }

            boolean samePrice = contract.getPriceComparator().compare(entry2.getPrice(), entry1.getPrice()) == 0;
            boolean isOnTheSameLevel = !island ||
                    StringUtils.equals(entry2.getMarketMaker(), entry1.getMarketMaker());

            // Same price but a different market maker on an island book counts as a removal of the
            // first-side entry, not a match.
            if (samePrice) {
                if (isOnTheSameLevel) {
                    listener.onMatched(entry1, i, entry2, j);
                    i++;
                    j++;
                } else {
                    listener.onRemoved(entry1, i);
                    i++;
                }
                continue;
            }
            if (sign * entry2.getPrice() > sign * entry1.getPrice()) {
                listener.onAdded(i, entry2, j);
                i++;
                j++;
            } else {
                listener.onRemoved(entry1, i);
                i++;
            }
        }
    }

    /**
     * Package-private static entry points to the contract and the two private subscription
     * routines, usable with any record instance.
     */
    static Record accessContract(DeepRecord record) {
        return record.contract;
    }

    static void runCheckSubscription(DeepRecord record) {
        record.checkSubscription();
    }

    static void runReleaseSubscription(DeepRecord record) {
        record.releaseSubscription();
    }
}

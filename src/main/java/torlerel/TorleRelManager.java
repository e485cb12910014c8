/*
 * Keeps each contract's index capability by conid and decides from the feature switch, the user's
 * market data settings and each record's state whether records get tick tags, a ticker row or a
 * contract icon. putCapability stores a capability, refreshes the tick tags of every valid record
 * with that conid and tells each registered IndexCapabilityHandler. updateTagCapability replays a
 * known capability or requests the tag that reports it, which updateTags withdraws once the
 * capability arrives. Many methods read TorleRelBase.flag; comments here describe the path taken
 * when it is zero.
 */
package torlerel;

import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import feature.configure.ConfigSection;
import feature.mdbuttons.MarketDataButtons;

import jclient.ClientContext;
import jclient.Record;
import jclient.RecordRow;
import jclient.record.CttService;

import jcolumn.MultiTextRenderer;

import rallero.MarketDataSettings;

import jtable.basic.TableContext;

import trader.configuration.NewsConfig;

public class TorleRelManager {

	/**
	 * Keys are conids boxed to Integer; a null capability can be stored, and getCapability then
	 * reports it like an unknown one.
	 */
	private final Map indexCapabilities = Collections.synchronizedMap(new HashMap());
	private final TickerPopupHandler tagHandler = new TickerPopupHandler();
	/**
	 * Copy-on-write, so notifyListeners can iterate while handlers add or remove themselves; a
	 * handler added twice is held once.
	 */
	private final Set listeners = new CopyOnWriteArraySet();
	/**
	 * updateTagCapability adds the request tag under this instance and updateTags removes it, so
	 * both must use the same one.
	 */
	private final EmptyListener emptyCallback = new EmptyListener(null);
	/**
	 * refreshAll unsubscribes this listener, and updateTags passes it to refreshTickTags, which
	 * can subscribe records with it.
	 */
	private final NoOpTickListener noOpListener = new NoOpTickListener();

	private static final ClientContext client() {
		return ClientContext.getInstance();
	}

	private static final MarketDataSettings getMarketDataSettings() {
		return client().getUserSettings().getMarketDataSettings();
	}

	public static boolean isFeatureEnabled() {
		return client().getFeatures().isTorleRelEnabled();
	}

	public static boolean isHistoricalEnabled() {
		return getMarketDataSettings().isHistoricalEnabled();
	}

	public static boolean isRealtimeEnabled() {
		return getMarketDataSettings().isRealtimeEnabled();
	}

	public IndexCapability getCapability(Record record) {
		return this.getCapability(record.getConid());
	}

	public IndexCapability getCapability(int conid) {
		return (IndexCapability) this.indexCapabilities.get(conid);
	}

	public void addListener(IndexCapabilityHandler handler) {
		this.listeners.add(handler);
	}

	public void removeListener(IndexCapabilityHandler handler) {
		this.listeners.remove(handler);
	}

	public boolean handleMouseEvent(Record record, MultiTextRenderer renderer, MouseEvent event) {
		return this.tagHandler.isOverContractIcon(record, renderer, event);
	}

	public void handleRowMouse(TableContext context, RecordRow row, MouseEvent event) {
		this.tagHandler.handleMouseClick(context, row, event);
	}

	public void handleRowMouseWithText(TableContext context, RecordRow row, MouseEvent event, String text) {
		this.tagHandler.onTickerMenuRequested(context, row, row.getRecord(), event, text);
	}

	public void handleMouse(Record record, MouseEvent event) {
		this.tagHandler.handleTickerClick(record, event);
	}

	public void handleMouseWithText(Record record, MouseEvent event, String text) {
		// Without a table row, context and row reach the popup handler as null and the record
		// alone identifies the ticker.
		this.tagHandler.onTickerMenuRequested(null, null, record, event, text);
	}

	public void reset() {
	}

	/** The contract icon shows where the manager handles the record's tooltip. */
	public boolean hasContractIcon(Record record) {
		// True for a valid, active, quoted record with feature and historical data on and
		// isInventoryTag false, either without market data or, with realtime also on, with data.
		return this.isDisabledForTag(record) || this.isTagPermitted(record);
	}

	public boolean canShowTickerRow(Record record) {
		return this.isTagAvailable(record);
	}

	public boolean isTickerRowShown(Record record) {
		return getMarketDataSettings().isTickerRowEnabled() && this.isTagShown(record);
	}

	public void refreshAll() {
		int flag = TorleRelBase.flag;
		List records = client().getRecordRegistry().getAll();
		Iterator iterator = records.iterator();

		while (iterator.hasNext()) {
			Record record = (Record) iterator.next();
			this.addTagForTick(record, this.noOpListener);
			if (flag != 0) {
				return;
			}

			if (flag != 0) {
				break;
			}
		}

		// Reached after every record was visited; it drops all capability handlers, including
		// those added through a(IndexCapabilityHandler), while both maps are kept.
		this.listeners.clear();
	}

	public void setTickerRowConfig(NewsConfig config) {
		ConfigSection section = client().getConfigRegistry().getSection("Ticker_Row");
		client().register(section.getId(), config);
	}

	public void clearTickerRowConfig(NewsConfig config) {
		ConfigSection section = client().getConfigRegistry().getSection("Ticker_Row");
		client().unregister(section.getId(), config);
	}

	public void addTagsTo(Record record, NoOpTickListener listener) {
		int flag = TorleRelBase.flag;
		boolean available = this.isTagAvailable(record);
		if (flag == 0) {
			if (!available) {
				return;
			}

			// A record whose market data already has this listener is left alone, so repeated
			// calls subscribe it at most once.
			available = record.getMarketData().hasListener(listener);
		}

		if (available) {
			return;
		}

		record.subscribe(listener, 4);
	}

	public void addTagForTick(Record record, NoOpTickListener listener) {
		// An eligible record, meaning feature on, record valid and active, is unsubscribed from
		// the listener; other records are left untouched.
		boolean eligible = this.isEligibleForTag(record);

		if (eligible) {
			record.unsubscribe(listener);
		}

	}

	public void putCapability(int conid, IndexCapability capability) {
		// The map is written before updateTags runs, so anything refreshed or notified there
		// already sees the new capability. A null capability is stored but triggers no refresh or
		// notification.
		this.indexCapabilities.put(conid, capability);
		this.updateTags(conid, capability);
	}

	private void updateTags(int conid, IndexCapability capability) {
		int flag = TorleRelBase.flag;
		if (capability == null) {
			return;
		}

		List records = client().getRecordRegistry().getByConid(conid);
		Iterator iterator = records.iterator();

		while (iterator.hasNext()) {
			Record record = (Record) iterator.next();
			TickTagSet tags;
			if (flag == 0) {
				if (Record.isInvalid(record)) {
					continue;
				}

				this.refreshTickTags(record, this.noOpListener);
			}

			tags = record.getTickTags();
			// Removes the request that updateTagCapability added under emptyCallback; a record
			// that never had that request is left alone.
			if (flag != 0 || tags.contains(TickTagRegistry.thirtyFirstTag, this.emptyCallback)) {
				tags.remove(this.emptyCallback);
			}

			// Handlers are notified once per valid record with this conid: two such records mean
			// two calls per handler, none means no call.
			this.notifyListeners(conid, capability);
			if (flag != 0) {
				break;
			}
		}

	}

	private void notifyListeners(int conid, IndexCapability capability) {
		Iterator iterator = this.listeners.iterator();

		while (iterator.hasNext()) {
			IndexCapabilityHandler handler = (IndexCapabilityHandler) iterator.next();
			handler.onIndexCapability(conid, capability);
			if (TorleRelBase.flag != 0) {
				break;
			}
		}

	}

	public void setCapability(Record record, IndexCapability capability) {
		if (!Record.isInvalid(record)) {
			this.putCapability(record.getConid(), capability);
		}
	}

	public void refreshTag(Record record) {
		if (TorleRelBase.flag != 0 || this.isEligibleForTag(record)) {
			this.updateTagCapability(record);
		}

	}

	public void updateTagCapability(Record record) {
		int flag = TorleRelBase.flag;
		if (flag == 0) {
			if (!this.isEligibleForTag(record)) {
				return;
			}

			// A known capability is replayed: handlers are told once here and again from
			// updateTags for each valid record with this conid.
			IndexCapability capability = (IndexCapability) this.indexCapabilities.get(record.getConid());
			if (capability != null) {
				this.notifyListeners(record.getConid(), capability);
				this.updateTags(record.getConid(), capability);
				return;
			}
		}

		// no capability known yet: request the tag that reports it
		record.getTickTags().add(TickTagRegistry.thirtyFirstTag, this.emptyCallback);
	}

	public void refreshTickTags(Record record, NoOpTickListener listener) {
		int flag = TorleRelBase.flag;
		boolean active = this.isEligibleForTag(record);
		if (flag == 0) {
			if (!active) {
				return;
			}

			// Subscribes only when isDisabledForTag, the realtime setting and isTagAvailable all
			// hold, that is a valid, active, quoted record without market data and isInventoryTag
			// false.
			active = this.isDisabledForTag(record) ? getMarketDataSettings().isRealtimeEnabled() : false;
			if (active && this.isTagAvailable(record)) {
				this.addTagsTo(record, listener);
				record.getMarketData().update();
				return;
			}

			// Any other eligible record: with realtime data off its market data is reset before
			// the update, with it on it is only updated.
			active = getMarketDataSettings().isRealtimeEnabled();
		}

		if (!active) {
			record.getMarketData().reset();
		}

		record.getMarketData().update();
	}

	public boolean isTagRequired(Record record) {
		int flag = TorleRelBase.flag;
		// Needs feature and historical data on, a valid active record and a calculated capability;
		// then a record without market data always needs the tag, one with data only when
		// isInventoryTag holds.
		boolean result = isFeatureEnabled();
		if (flag != 0) {
			return result;
		}

		if (!result) {
			return false;
		}

		if (!getMarketDataSettings().isHistoricalEnabled()) {
			return false;
		}

		if (Record.isInvalid(record)) {
			return false;
		}

		if (!record.isActive()) {
			return false;
		}

		if (!this.isCalculated(record)) {
			return false;
		}

		if (!record.getMarketData().hasData()) {
			return true;
		}

		return this.isInventoryTag(record);
	}

	private boolean isCalculated(Record record) {
		IndexCapability capability = this.getCapability(record);
		IndexCapability expected = IndexCapability.CALCULATED;
		if (TorleRelBase.flag == 0) {
			if (capability == expected) {
				return true;
			}

			expected = IndexCapability.CALCULATED_AND_NATIVE;
		}

		return capability == expected;
	}

	private boolean isEligibleForTag(Record record) {
		int flag = TorleRelBase.flag;
		boolean result = isFeatureEnabled();
		if (flag == 0) {
			if (!result) {
				return false;
			}

			result = Record.isInvalid(record);
		}

		if (flag == 0) {
			if (result) {
				return false;
			}

			result = record.isActive();
		}

		return result;
	}

	public boolean isDisabledForTag(Record record) {
		int flag = TorleRelBase.flag;
		// Returns false as soon as feature, historical data, validity, activity or quoting fails,
		// or when market data exists; the final answer is the negation of isInventoryTag.
		boolean result = isFeatureEnabled();
		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = getMarketDataSettings().isHistoricalEnabled();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = Record.isInvalid(record);
		}

		if (flag == 0) {
			if (result) {
				return false;
			}

			result = record.isActive();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = record.isQuoted();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = record.getMarketData().hasData();
		}

		if (flag == 0) {
			if (result) {
				return false;
			}

			result = this.isInventoryTag(record);
		}

		return flag != 0 ? result : !result;
	}

	public boolean isTagPermitted(Record record) {
		int flag = TorleRelBase.flag;
		// Same chain plus the realtime setting, except that the record must have market data; the
		// result again negates isInventoryTag.
		boolean result = isFeatureEnabled();
		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = getMarketDataSettings().isHistoricalEnabled();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = getMarketDataSettings().isRealtimeEnabled();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = Record.isInvalid(record);
		}

		if (flag == 0) {
			if (result) {
				return false;
			}

			result = record.isActive();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = record.isQuoted();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = record.getMarketData().hasData();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = this.isInventoryTag(record);
		}

		return flag != 0 ? result : !result;
	}

	public boolean isTagAvailable(Record record) {
		int flag = TorleRelBase.flag;
		// Like isTagPermitted but rejects a record with market data, so it equals isDisabledForTag
		// with realtime data also on.
		boolean result = isFeatureEnabled();
		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = getMarketDataSettings().isHistoricalEnabled();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = getMarketDataSettings().isRealtimeEnabled();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = Record.isInvalid(record);
		}

		if (flag == 0) {
			if (result) {
				return false;
			}

			result = record.isActive();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = record.isQuoted();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = record.getMarketData().hasData();
		}

		if (flag == 0) {
			if (result) {
				return false;
			}

			result = this.isInventoryTag(record);
		}

		return flag != 0 ? result : !result;
	}

	public boolean isTagShown(Record record) {
		int flag = TorleRelBase.flag;
		// After feature, historical, realtime, validity, activity and quoting all hold, any one of
		// market data, a snapshot or a market data button request shows the tag.
		boolean result = isFeatureEnabled();
		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = getMarketDataSettings().isHistoricalEnabled();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = getMarketDataSettings().isRealtimeEnabled();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = Record.isInvalid(record);
		}

		if (flag == 0) {
			if (result) {
				return false;
			}

			result = record.isActive();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = record.isQuoted();
		}

		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = record.getMarketData().hasData();
		}

		if (flag == 0) {
			if (result) {
				return true;
			}

			result = record.getMarketData().isSnapshot();
		}

		if (flag == 0) {
			if (result) {
				return true;
			}

			result = MarketDataButtons.isRequested(record.getMarketData());
		}

		return result;
	}

	public boolean isInventoryTag(Record record) {
		int flag = TorleRelBase.flag;
		CttService cttService = client().getCttService();
		// realtimeOnly holds for realtime, non-delayed market data; tracked holds when CTT
		// settings are enabled and the service tracks the record.
		boolean result = record.getMarketData().isDelayed();
		if (flag == 0) {
			result = result ? false : record.getMarketData().isRealtime();
		}

		boolean realtimeOnly = result;
		result = cttService.getSettings().isEnabled();
		if (flag == 0) {
			result = result ? cttService.isTracked(record) : false;
		}

		boolean tracked = result;
		boolean requested = MarketDataButtons.isRequested(record.getMarketData());
		result = record.getMarketData().isDelayed();
		// True when any of delayed, snapshot, realtimeOnly, tracked or requested holds. Example:
		// realtime, not delayed, untracked data gives true through realtimeOnly.
		if (flag == 0) {
			if (!result) {
				result = record.getMarketData().isSnapshot();
				if (!result) {
					result = realtimeOnly;
					if (!result) {
						result = tracked;
						if (!result) {
							result = requested;
							if (!result) {
								return false;
							}
						}
					}
				}
			}

			result = true;
		}

		return result;
	}

	public boolean isTagHidden(Record record) {
		int flag = TorleRelBase.flag;
		// isDisabledForTag needs a record without market data and isTagPermitted one with data, so
		// for unchanged data the result equals isDisabledForTag.
		boolean result = isDisabledForTag(record);
		if (flag == 0) {
			if (!result) {
				return result;
			}

			result = this.isTagPermitted(record);
		}

		return flag != 0 ? result : !result;
	}

	// ---- index contracts waiting for their capability (QueryBuilder's names)
	private final Map watchers = Collections.synchronizedMap(new HashMap());
	/**
	 * Set by a(IndexCapabilityHandler) and consumed by the next c(Record); both are synchronized,
	 * so a handler pairs with its contract under one lock.
	 */
	private IndexCapabilityHandler lastWatcher;

	/** Whether the contract's index capability is known. */
	public boolean j(Record record) {
		return getCapability(record) != null;
	}

	/** The handler that waits for the contract's capability; null when none does. */
	public IndexCapabilityHandler a(Record record) {
		return (IndexCapabilityHandler) watchers.get(record.getConid());
	}

	/** Adds a handler that waits for a capability; c(record) names its contract. */
	public synchronized void a(IndexCapabilityHandler watcher) {
		lastWatcher = watcher;
		// The handler also joins the capability listeners, so it hears every contract's
		// capability, not only its own.
		addListener(watcher);
	}

	/** Asks for the contract's capability, for the handler added last. */
	public synchronized void c(Record record) {
		// c without a preceding a leaves the map unchanged. Example: a(h) then c(r) maps r's conid
		// to h, while a following c(r2) maps nothing because lastWatcher was cleared.
		if (lastWatcher != null)
			watchers.put(record.getConid(), lastWatcher);
		lastWatcher = null;
		updateTagCapability(record);
	}

	private final TickSettings tickSettings = new TickSettings();

	/** The settings of the ticks windows show. */
	public TickSettings getTickSettings() {
		return tickSettings;
	}


	// ---- the names the customer panel's index labels use
	public static boolean c() { return isFeatureEnabled(); }
	public static boolean d() { return isRealtimeEnabled(); }
	public boolean g(Record record) { return isTickerRowShown(record); }
	public boolean d(Record record) { return hasContractIcon(record); }
	public void a(Record record, MouseEvent event, String text) { handleMouseWithText(record, event, text); }
	public void a(Record record, MouseEvent event) { handleMouse(record, event); }
}

/*
 * A table row bound to one Record, which it observes and uses to subscribe to quotes, depth,
 * chain, ratios, issuer, extended data and generic ticks; the resulting callbacks refresh the row
 * in its container. bindRecord first unbinds the previous record, then registers the row as
 * observer, queues a refresh, requests the layout's tick types and registers a conflation token.
 * unbindRecord and destroy tear the subscriptions down, and they must run while the record field
 * is still set because each unsubscribe reads it. Rendering methods choose frozen, delayed and
 * highlight colors from the record's holder. Static accessors at the end expose fields to helper
 * classes in the package.
 */
package jclient;

import feature.company.issuer.Issuer;
import feature.company.issuer.IssuerData;
import feature.company.issuer.IssuerSupport;
import feature.company.ratios.RatiosQuote;
import feature.market.efp.BasisPointsComputationUsage;

import ia.ma.ChainFeature;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import jccp.MarketDataType;

import jclient.record.RecordChecks;
import jclient.record.RecordHandler;

import jcolumn.Column;
import jcolumn.Layout;

import belvalio.NamedDefaultKey;

import jtable.basic.IColumn;
import jtable.basic.IColumn.CellColoringRule;

import jutils.StringUtils;

import optionmodel.OptionModelGroup;

import trader.configuration.NewsConfig;

public abstract class RecordRow extends TableRow implements jclient.record.RecordAware, rallero.MarketDataClient,
		jclient.record.RecordRowListener, jclient.record.RecordWatcher, optionmodel.OptionModelListener,
		ia.ma.ChainFeatureListener, feature.company.ratios.RatiosListener, RecordObserver,
		jtable.tree.TreeNodeRow, feature.company.issuer.IssuerListener, DescribedRow,
		feature.market.ComputationListener, qmor.tickdot.TickDotRow, TagSubscriber {

	/**
	 * Volatile, so writes from bindRecord and unbindRecord are visible to reads on other threads.
	 * It is null while the row is unbound.
	 */
	private volatile Record record;
	private NamedDefaultKey defaultKey;
	private boolean enabled;
	/**
	 * Set by subscribeMarketData and cleared by unsubscribeMarketData. The depth and extended
	 * callbacks refresh the row only while it is true.
	 */
	private boolean subscribed;
	/**
	 * Set together with rowOffset by setOffsets and used only by getRowIndex.
	 */
	private int colOffset;
	private int rowOffset;
	/**
	 * Created lazily by subscribeLs and then reused, so unsubscribeLs removes the same callback
	 * that was added.
	 */
	private LsCallback recordListener;

	private final Runnable refreshTask = new RowRefreshTask(this);
	/**
	 * Created together with pendingTask on the first subscribeDepth that finds an entitled record
	 * with depth data, and kept for later binds.
	 */
	private RecordHandler handler;
	private Runnable pendingTask;
	/**
	 * Passed to addTagForTick in destroy; helpers read it through tickStateOf.
	 */
	private final torlerel.NoOpTickListener tickState = new torlerel.NoOpTickListener();
	private final NewsConfig configListener = new RowConfigListener(this);

	@Override
	public Record getRecord() {
		return record;
	}

	@Override
	public NamedDefaultKey getDefaultKey() {
		return defaultKey;
	}

	public boolean isCompact() {
		return false;
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	public ECRow.RowColoringRule getColoringRule() {
		return ECRow.RowColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}

	public boolean hasDelayedData() {
		// A record that Record.isEmpty rejects counts as not delayed, and its holder is never
		// read.
		if (Record.isEmpty(record)) {
			return false;
		}
		return record.getHolder().isDelayed();
	}

	public boolean accepts(torlerel.TorleRelBase sample) {
		return true;
	}

	public IObservedEcClient.ClientType getClientType() {
		return IObservedEcClient.ClientType.MONITOR;
	}

	public void setDefaultKey(NamedDefaultKey defaultKey) {
		this.defaultKey = defaultKey;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	private static torlerel.TorleRelManager getTickConfig() {
		return clientContext().getMarketDataServices().getGenericTicks();
	}

	public RecordRow(jtable.row.RowContainer fp) {
		super(fp);
	}

	public CellColoringRule getCellColoring() {
		return CellColoringRule.BG_PROTECTED;
	}

	public CellColoringRule getFrozenColoring() {
		// Only the FROZEN top view allows the delayed or frozen background; every other view keeps
		// the background protected.
		return getTopView() == TopView.FROZEN ? CellColoringRule.DELAYED_FROZEN_BG_ALLOWED : CellColoringRule.BG_PROTECTED;
	}

	@Override
	public TopView getTopView() {
		// Gives NONE when there is no record or when the market-data buttons support hides the
		// holder's top view. Otherwise the holder decides, given whether the data is delayed.
		RecordHolder recordHolder = Record.isNull(getRecord()) ? null : getRecord().getHolder();
		if (recordHolder == null) {
			return TopView.NONE;
		}
		if (feature.mdbuttons.MdButtonsSupport.hidesTopView(recordHolder)) {
			return TopView.NONE;
		}
		return recordHolder.getTopView(hasDelayedData());
	}

	public void bindRecord(Record rec) {
		// Releases the previous record's subscriptions, observer and tick tags first, which also
		// clears defaultKey.
		unbindRecord();

		// Tracking runs before the null check, so it is called for every record passed in,
		// including a null one.
		clientContext().getManagers().getRecordManager().getUsageTracker().track(rec);

		record = rec;
		if (!Record.isNull(record)) {
			record.addObserver(this);
			StringUtils.runLater(refreshTask);
			addTickTypes(getLayout());
		}

		// A fresh conflation token is registered on every bind, even when no record was bound.
		final ConflationToken token = new ConflationToken(this);
		setConflationHandle(ClientContext.getInstance().getConflation().register(token));

		torlerel.TorleRelManager configuration = getTickConfig();
		// Generic-tick configuration is hooked up only when the record supports generic ticks and
		// both the feature and historical switches are on.
		if (!Record.isNull(record) && record.supportsGenericTicks() && torlerel.TorleRelManager.isFeatureEnabled() && torlerel.TorleRelManager.isHistoricalEnabled()) {
			configuration.setTickerRowConfig(configListener);
			configuration.refreshTag(record);
		}
	}

	/**
	 * Asks for the generic ticks that the layout's columns show (TickTypeColumn) on the record's
	 * tick tags and drops the others it asked for; unbindRecord removes them all.
	 */
	private void addTickTypes(Layout layout) {
		// Nothing is requested without a layout or for a placeholder record.
		if (layout == null || Record.isPlaceholder(record)) {
			return;
		}
		java.util.List<torlerel.TorleRelBase> types = new java.util.ArrayList<torlerel.TorleRelBase>();
		for (Column column : layout.getColumns()) {
			if (column instanceof jcolumn.TickTypeColumn) {
				for (torlerel.TorleRelBase type : ((jcolumn.TickTypeColumn) column).getTickTypes()) {
					types.add(type);
					record.getTickTags().add(type, this);
				}
			}
		}
		// retain drops this row's earlier requests that are not in types. For example, if the
		// layout goes from columns with tick types A and B to one with only B, A is released and B
		// stays.
		record.getTickTags().retain(this, types);
	}

	public void unbindRecord() {
		// Each unsubscribe below reads record, so the field is cleared only after all of them have
		// run.
		unsubscribeChain();
		unsubscribeDepth();
		unsubscribeExtended();
		unsubscribeRatios();
		unsubscribeMarketData();
		// Uses a plain null check, unlike the Record.isNull checks elsewhere.
		if (record != null) {
			record.removeObserver(this);
			record.getTickTags().remove(this);
		}
		record = null;
		defaultKey = null;
	}

	/**
	 * addTagForTick needs the bound record, so it must run before unbindRecord clears the field.
	 */
	@Override
	public void destroy() {
		clientContext().getRowServices().getRowRegistry().remove(this);
		getTickConfig().addTagForTick(record, tickState);
		getTickConfig().clearTickerRowConfig(configListener);

		jtable.row.RowContainer relatedPanel = container();
		// The row is removed from its container only when it has a container and is still bound to
		// a record.
		if (relatedPanel != null && record != null) {
			relatedPanel.removeRow(this);
		}
		unbindRecord();
		// release runs last, once unbindRecord has dropped every subscription.
		release();
	}

	public void setActive(boolean active) {
		// Deactivation destroys the row; activating does nothing here.
		if (!active) {
			destroy();
		}
	}

	@Override
	public void setRecentOffset(int recentOfs) {
		super.setRecentOffset(recentOfs);
		if (record == null) {
			return;
		}
		// The row is always unregistered, then registered again with subscriptionFlags only for a
		// positive offset. An offset of zero or less leaves it unregistered.
		record.getHolder().unregister(this);
		if (recentOfs > 0) {
			record.getHolder().register(this, subscriptionFlags);
		}
	}

	@Override
	public void prepareCell(jtable.jtsrow.RenderContext context, IColumn col, Component c, boolean isSelected, boolean isFocused) {
		super.prepareCell(context, col, c, isSelected, isFocused);

		// Highlighting applies only to rows without an order whose holder asks for it.
		if (record != null && getOrder() == null && record.getHolder().needsHighlight()) {
			highlight(c);
		}
		if (getColoringRule() == ECRow.RowColoringRule.DELAYED_FROZEN_BG_ALLOWED && col != null && record != null && record.getHolder() != null) {
			CellColoringRule coloringRule = col.getColoringRule(this);
			boolean dark = ClientContext.getInstance().getManagers().getDisplaySettings().isDarkTheme();
			// For frozen cells, the dark theme changes only the foreground. The light theme also
			// tints the background and resets the tick dot of a TickDotHandler column.
			if (coloringRule.frozen() && getTopView() == TopView.FROZEN) {
				if (dark) {
					c.setForeground(jutils.ColorUtils.frozenDarkForeground);
				} else {
					c.setBackground(jutils.ColorUtils.frozenBackground(c.getBackground()));
					c.setForeground(jutils.ColorUtils.frozenForeground);
					jtable.basic.ColumnCellHandler cellHandler = col.getCellHandler();
					if (cellHandler instanceof qmor.tickdot.TickDotHandler) {
						((qmor.tickdot.TickDotHandler) cellHandler).resetTickDot();
					}
				}
			} else {
				// Outside the frozen case, a column that allows delayed coloring gets the delayed
				// background when the holder has delayed quotes.
				if (coloringRule.delayed() && record.getHolder().hasDelayedQuotes()) {
					c.setBackground(jutils.ColorUtils.delayedBackground(c.getBackground(), dark));
				}
			}
		}
	}

	protected void colorCell(IColumn col, Component c) {
		if (!Record.isEmpty(getRecord()) && getRecord().getHolder().isHighlighted()) {
			// A null column counts as applying to the row; otherwise the column must be row-aware
			// and accept this row. col can be null here, so the handler lookup below is guarded.
			if (col == null || (col instanceof jtable.basic.RowAwareColumn && ((jtable.basic.RowAwareColumn) col).appliesTo(this))) {
				c.setBackground(jutils.ColorUtils.highlightBackground);
				c.setForeground(jutils.ColorUtils.highlightForeground);
				jtable.basic.ColumnCellHandler cellHandler = col == null ? null : col.getCellHandler();
				if (cellHandler instanceof qmor.tickdot.TickDotHandler) {
					((qmor.tickdot.TickDotHandler) cellHandler).resetTickDot();
				}
			}
		}

	}

	@Override
	public boolean isBoundTo(Record entitlementsCode) {
		// Compares by identity, not by equals.
		return record == entitlementsCode;
	}

	@Override
	public void subscribeMarketData() {
		if (!Record.isNull(record)) {
			record.subscribe(this, subscriptionFlags);
			// subscribed must be set before onExtendedUpdated runs, because that callback
			// refreshes only when it is true.
			subscribed = true;
			onRatiosUpdated();
			onExtendedUpdated();
			subscribeLsIfEnabled();
		}
	}

	@Override
	public void unsubscribeMarketData() {
		if (record == null) {
			return;
		}
		record.unsubscribe((LsCallback) this);
		subscribed = false;
		unsubscribeChain();
		unsubscribeDepth();
		// Column data is detached only when the record has column subscriptions.
		if (record.hasColumnSubscriptions()) {
			record.getColumnSubscriber().removeRow(this);
		}

		unsubscribeRatios();
		unsubscribeLs();
	}

	@Override
	public final void subscribeDepth() {
		if (!Record.isNull(record)) {
			// Depth needs granted entitlements and depth data on the record.
			if (record.getEntitlements().isGranted()) {
				if (record.hasDepthData()) {
					if (handler == null) {
						pendingTask = new RowActionRunnable(this);
						handler = new RowRecordHandler(this);
					}
					record.getHolder().addHandler(handler);
					record.getDepthListeners().add(this);
				}
			}
		}
	}

	@Override
	public final void unsubscribeDepth() {
		if (!Record.isNull(record)) {
			if (record.hasDepthData()) {
				// No entitlement check here, unlike subscribeDepth.
				record.getHolder().removeHandler(handler);
				record.getDepthListeners().remove(this);
			}
		}
	}

	@Override
	public void onDepthChanged() {
		jtable.row.RowContainer relatedPanel = container();
		if (relatedPanel != null) {
			if (!Record.isNull(record)) {
				if (record.getEntitlements().isGranted()) {
					// Refreshes only while the row is subscribed and the record is entitled and
					// has depth data; onDepthStatusChanged applies the same test.
					if (record.hasDepthData() && subscribed) {
						relatedPanel.refreshRow(this);
					}
				}
			}
		}
	}

	@Override
	public final void requestQuote() {
		if (!Record.isNull(record)) {
			clientContext().getRowServices().getQuoteRequester().request(record, this);
		}
	}

	@Override
	public final void unsubscribeChain() {
		if (Record.isNull(record)) {
			return;
		}
		ChainFeature chainFeature = record.getFeatures().getChainFeature();
		// Nothing to remove when the record has no chain feature; unsubscribeRatios and
		// unsubscribeIssuer guard the same way.
		if (ChainFeature.isEmpty(chainFeature)) {
			return;
		}
		record.getFeatures().getChainFeature().removeListener(this);
	}

	@Override
	public void onDepthStatusChanged() {
		jtable.row.RowContainer relatedPanel = container();
		if (relatedPanel != null) {
			if (!Record.isNull(record)) {
				if (record.getEntitlements().isGranted()) {
					if (record.hasDepthData() && subscribed) {
						relatedPanel.refreshRow(this);
					}
				}
			}
		}
	}

	public boolean isRegular() {
		// True only when RecordChecks finds the record's top view is REGULAR.
		return RecordChecks.hasTopView(getRecord(), TopView.REGULAR);
	}

	@Override
	public void subscribeLsIfEnabled() {
		if (clientContext().isLsEnabled()) {
			subscribeLs();
		}
	}

	@Override
	public void subscribeLs() {
		if (clientContext().isLsEnabled()) {
			if (recordListener == null) {
				recordListener = new RowLsCallback(this);
			}
			record.subscribe(recordListener, 6);
		}
	}

	@Override
	public void unsubscribeLs() {
		if (clientContext().isLsEnabled()) {
			// Removes the same recordListener that subscribeLs added.
			record.unsubscribe(recordListener);
		}
	}

	@Override
	public void requestData() {
		if (!Record.isNull(record)) {
			clientContext().getDataRequester().request(record, new RowDataCallback(this));
		}
	}

	@Override
	public void unsubscribeRatios() {
		if (Record.isNull(record)) {
			return;
		}
		RatiosQuote ratiosChain = record.getFeatures().getRatiosQuote();
		if (RatiosQuote.isEmpty(ratiosChain)) {
			return;
		}
		record.getFeatures().getRatiosQuote().removeListener(this);
	}

	@Override
	public void onRatiosUpdated() {
		jtable.row.RowContainer relatedPanel = container();
		if (relatedPanel != null) {
			RatiosQuote chain = record.getFeatures().getRatiosQuote();
			// Refreshes only when the ratios quote is non-empty; onIssuerUpdated does the same for
			// issuer data.
			if (!RatiosQuote.isEmpty(chain)) {
				relatedPanel.refreshRow(this);
			}
		}
	}

	@Override
	public void requestIssuer() {
		// IssuerSupport.isSupported gates both requestIssuer and unsubscribeIssuer.
		if (IssuerSupport.isSupported(record)) {
			clientContext().getMarketDataServices().getIssuerService().request(record, new RowIssuerCallback(this));
		}
	}

	@Override
	public void unsubscribeIssuer() {
		if (!IssuerSupport.isSupported(record)) {
			return;
		}
		Issuer chain = record.getFeatures().getIssuer();
		if (IssuerData.isEmpty(chain)) {
			return;
		}
		record.getFeatures().getIssuer().removeListener(this);
	}

	@Override
	public void onIssuerUpdated() {
		jtable.row.RowContainer relatedPanel = container();
		if (relatedPanel != null) {
			Issuer chain = record.getFeatures().getIssuer();
			if (!IssuerData.isEmpty(chain)) {
				relatedPanel.refreshRow(this);
			}
		}
	}

	@Override
	public final void updateExtendedSubscription() {
		if (Record.isNull(record)) {
			return;
		}
		// For a record with extended data, an enabled mode subscribes and returns, and any other
		// mode unsubscribes. A record without extended data is left alone.
		if (record.hasExtendedData()) {
			if (record.getExtendedSettings().getMode().isEnabled()) {
				clientContext().getMarketDataServices().getExtendedService().subscribe(record, this);
				return;
			}
			clientContext().getMarketDataServices().getExtendedService().unsubscribe(record, this);
		}
	}

	@Override
	public final void unsubscribeExtended() {
		if (Record.isNull(record)) {
			return;
		}
		if (record.hasExtendedData()) {
			clientContext().getMarketDataServices().getExtendedService().unsubscribe(record, this);
		}
	}

	@Override
	public void onExtendedUpdated() {
		jtable.row.RowContainer relatedPanel = container();
		if (relatedPanel != null) {
			if (Record.isNull(record)) {
				return;
			}
			if (record.hasExtendedData() && subscribed) {
				relatedPanel.refreshRow(this);
			}
		}
	}

	/**
	 * This and the other change callbacks below each trigger a full refresh of the row.
	 */
	public void onLsChanged(RecObservable observable) {
		refresh();
	}

	public void onOptionChanged(OptionModelGroup group) {
		refresh();
	}

	public boolean isTopFor(MarketDataType type) {
		// Outside the FROZEN view only TOP matches. In the FROZEN view, FROZEN_TOP matches when
		// hasFrozenData(true) holds, and TOP matches otherwise. For example, in a frozen view with
		// no frozen data, isTopFor(TOP) is true and isTopFor(FROZEN_TOP) is false.
		if (getTopView() != TopView.FROZEN) {
			return type == MarketDataType.TOP;
		}
		if (hasFrozenData(true)) {
			return type == MarketDataType.FROZEN_TOP;
		}
		return type == MarketDataType.TOP;
	}

	public void onRatiosChanged(RatiosQuote chain) {
		refresh();
	}

	public void onIssuerChanged(IssuerData chain) {
		refresh();
	}

	public void onMaChanged(ChainFeature chain) {
		refresh();
	}

	public BasisPointsComputationUsage getComputationUsage() {
		return BasisPointsComputationUsage.UI_MARKET_DATA;
	}

	public void onComputationChanged() {
		refresh();
	}

	@Override
	public Column getColumn(Layout layout, int ofs) {
		return layout.getColumn(ofs);
	}

	@Override
	public boolean hasRecord() {
		return getRecord() != null;
	}

	@Override
	public void refreshColumns() {
		refreshLayout(getLayout());
	}

	/**
	 * Column data is pushed only if the record already has column subscriptions or the layout asks
	 * for column data. The generic ticks follow the layout's columns.
	 */
	public void refreshLayout(Layout layout) {
		addTickTypes(layout);
		if (getRecord() != null && layout != null && (getRecord().hasColumnSubscriptions() || layout.getOptions().isColumnDataRequired())) {
			getRecord().getColumnSubscriber().update(layout, this);
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " rowType [" + getRowType() + "]  ec [" + record + "], order [" + getOrder() + "]";
	}

	@Override
	public String getName() {
		// An unbound row shows the default empty name.
		return record != null ? record.getName() : clientContext().getDefaults().getEmptyName();
	}

	public int getRowIndex() {
		jtable.row.RowContainer panel = container();
		// No container, or a negative scroll position, gives 0. Otherwise the result is rowOffset
		// while the position is at most colOffset, and 0 after that. For example, with colOffset 5
		// and rowOffset 3, position 4 gives 3 and position 6 gives 0.
		int index = panel == null ? -1 : panel.getScrollState().getPosition();
		if (index < 0) {
			return 0;
		}
		return index <= colOffset ? rowOffset : 0;
	}

	public final void setOffsets(int colOffset, int rowOffset) {
		this.colOffset = colOffset;
		this.rowOffset = rowOffset;
	}

	@Override
	public feature.description.EntryList getDescription() {
		if (getRecord() == null) {
			return null;
		}
		return getRecord().getDescription();
	}

	public boolean hasTickDot() {
		// Tick dots are shown only in the dark theme and only for a bound row.
		return ClientContext.getInstance().getManagers().getDisplaySettings().isDarkTheme() && getRecord() != null;
	}

	public boolean isUpTick() {
		return getRecord().isUpTick();
	}

	public boolean isDownTick() {
		return getRecord().isDownTick();
	}

	public Rectangle getTickDotBounds(jtable.basic.TableContext context, MouseEvent me, qmor.tickdot.TickDotColumn columnWidth) {
		Rectangle result = null;
		if (me.getComponent() instanceof CustomTable && columnWidth instanceof Column) {
			// The cell rectangle is computed only for events from a CustomTable on a Column, with
			// the column's model index converted to view order; otherwise the result is null.
			result = ((CustomTable) me.getComponent()).getCellRect(context.indexOf(this), container().getColumnModel().convertToView(((Column) columnWidth).getModelIndex()), true);
		}
		return result;
	}

	// Accessors used by the row's helper classes.
	static Record recordOf(RecordRow row) {
		return row.record;
	}

	static torlerel.NoOpTickListener tickStateOf(RecordRow row) {
		return row.tickState;
	}

	static torlerel.TorleRelManager sharedTickConfig() {
		return getTickConfig();
	}

	static NamedDefaultKey defaultKeyOf(RecordRow row) {
		return row.defaultKey;
	}

	static NamedDefaultKey assignDefaultKey(RecordRow row, NamedDefaultKey key) {
		// Sets the key and returns it, so a caller can assign and use it in one expression.
		row.defaultKey = key;
		return key;
	}

	static Runnable pendingTaskOf(RecordRow row) {
		return row.pendingTask;
	}
}

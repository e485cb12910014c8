/*
 * Tracks one account's trades in one contract and derives total position, average cost and P&L
 * values from them. New executions enter through addTradeInternal. New trades are stored and fed
 * to the day totals, the since-snapshot totals and the average cost calculator, while corrections
 * and immediate updates go through updateTrade to modify a trade already held. Broker snapshots
 * arrive via setPositionFromSnapshot, which accepts a snapshot that agrees with the computed total
 * or else rebuilds the opening position to match it. The average cost calculator exists only once
 * an opening position and EcData are both set, and the PnlCalculator is created or refreshed from
 * it after each change.
 */
package talrenex;

import feature.slb.SlbEntry;
import jalrotor.def.AccountSpec;
import jalrotor.store.PositionStore;
import jclient.ClientConfig;
import jclient.Record;
import jutils.StringUtils;
import app.portfolio.Position2;
import app.portfolio.PositionListener;
import twslaunch.jutils.StateWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ContractTrades implements PositionSource, TradeNode {
	
	/**
	 * Tolerance passed to StringUtils.nearlyEqual when a snapshot's total position is compared
	 * with getTotalPosition().
	 */
	private static final double POSITION_TOLERANCE = 0.001;
	
	private final TodaysTrades m_todaysTrades = new TodaysTrades(); 
	/**
	 * Totals since the last accepted snapshot; setPositionFromSnapshot resets it on both of its
	 * paths.
	 */
	private final PositionSinceSnapshot m_positionSinceSnapshot = new PositionSinceSnapshot();

	/**
	 * Exactly one of these two is non-null, chosen by storesTrades() in the constructor: the map
	 * holds full trades by exec key, the set holds only the keys, and trades are rebuilt from them
	 * on demand.
	 */
	private final Map m_tradesMap;
	private final Set m_tradeKeys;
	/**
	 * Parent exec key id to the list of tracked trades under it, created lazily; when an execution
	 * with that key arrives, its entry is removed and each listed trade is undone.
	 */
	private Map m_tradesByParentKey;
	/**
	 * Order key to trade, filled for new trades that carry an order key and read by lookupTrade to
	 * match corrections.
	 */
	private Map m_tradesByOrderId;
	
	private final AccountSpec m_account;
	/**
	 * Null means no opening position; the getters below then return the Double.MAX_VALUE sentinel.
	 */
	private jalrotor.position.OpeningPosition m_position;
	/**
	 * Built only in rebuildAvgCostCalc, and only when both m_position and m_ecData are non-null.
	 */
	private AvgCostCalculator m_avgCostCalc;
	private EcData m_ecData;
	/**
	 * Sum of the realized P&L of trades whose value is not Double.MAX_VALUE.
	 */
	private double m_realizedPnl;
	private HashSet<TradeListener> m_listeners; // Lazily initialized
	private int m_conId;
	/**
	 * While true, setPositionFromSnapshot ignores snapshots; each addTradeInternal call clears it.
	 */
	private boolean m_ignoreFuturePositionUpdates;
	/**
	 * Last snapshot received; set to null by delayed adds and by updates that change position.
	 */
	private PositionSnapshot m_positionSnapshot;
	/**
	 * Guarded by this in updateCalculator and getCalculator; set to null by rebuildAvgCostCalc so
	 * the next updateCalculator builds a fresh one.
	 */
	private PnlCalculator m_calculator;
	private Record m_contract;
	
	
	
	public int getConId() {
		return m_conId;
	}

	public String getAccountId() {
		return m_account.getAccountCode();
	}
	
	public EcData getEcData() {
		return m_ecData;
	}
	
	public Record getContract() {
		return m_contract;
	}

	public void setPosition( jalrotor.position.OpeningPosition position) {
		m_position = position;
	}
	
	/**
	 * Double.MAX_VALUE is the "unknown" sentinel here and in the getters that follow.
	 */
	public double getOpeningPosition() {
		return (m_position == null)
				? Double.MAX_VALUE
				: m_position.getPosition();
	}

	public double getOpeningPositionSize() {
		return (m_position == null)
				? Double.MAX_VALUE
				: m_position.getSize();
	}

	public double getEcSize() {
		return (m_ecData == null)
				? Double.MAX_VALUE
				: m_ecData.getDivisor();
	}
	
	public double getOpeningCost() {
		return (m_position == null)
				? Double.MAX_VALUE
				: m_position.getCost();
	}
	
	public jalrotor.position.OpeningPosition getPosition() {
		return m_position;
	}

	private void setIgnoreFuturePositionUpdates( boolean ign) {
		m_ignoreFuturePositionUpdates = ign;
	}

	private static boolean isDebugEnabled() {
		return getClient().isDebugEnabled();
	}

	private static ClientConfig getClient() {
		return ClientConfig.getInstance();
	}

	private static TradeManager getTradeManager() {
		return getClient().getTradeManager();
	}

	private static MouseHandler getOrderManager() {
		return getClient().getOrderManager();
	}
	
	
	/**
	 * With hasPosition the opening position starts at 0, with Double.MAX_VALUE as the last
	 * argument; without it m_position stays null until a snapshot arrives.
	 */
	public ContractTrades(AccountSpec account, int conId, boolean hasPosition) {
		m_account = account;
		m_conId = conId;
		if (hasPosition) {
			m_position = new jalrotor.position.OpeningPosition( conId, 0, 0, Double.MAX_VALUE);
		}
		// storesTrades() is read twice and must give the same answer both times for exactly one
		// container to exist.
		m_tradeKeys = (getClient().storesTrades() ? null : new HashSet() );
		m_tradesMap = (getClient().storesTrades() ? new ConcurrentHashMap() : null);
	}


	public void reportTo( PositionListener listener) {
		listener.positionChanged( createPositionRecord() );
	}

	
	
	public double getTotalPosition() {
		// With no opening position this is Double.MAX_VALUE plus today's position, and that rounds
		// back to Double.MAX_VALUE (for example MAX_VALUE + 100), so the sentinel survives the
		// sum.
		return m_todaysTrades.getPosition() + getOpeningPosition();
	}
	
	
	public double getPositionSize() {
		return getOpeningPositionSize();
	}
	
	
	/**
	 * Yields the calculator's adjusted position only when a calculator exists and the total
	 * position is valid; otherwise Double.MAX_VALUE.
	 */
	protected double getAdjustedPosition() {
		if (m_avgCostCalc == null) {
			return Double.MAX_VALUE;
		}
		double total = getTotalPosition();
		return ( StringUtils.isInvalid( total) ? Double.MAX_VALUE : m_avgCostCalc.getAdjustedPosition() );
	}
	
	
	/**
	 * m_ecData is non-null whenever an adjusted position exists, because the calculator is only
	 * built with EcData; e.g. adjusted 200 over divisor 100 gives 2.
	 */
	public double getPositionRatio() {
		double adjPos = getAdjustedPosition();
		return ( adjPos == Double.MAX_VALUE
				 ? Double.MAX_VALUE
				 : adjPos / m_ecData.getDivisor() );
	}
	
	
	
	public void addTrade( Trade trade, Execution execution, boolean delayApply) {
		addTradeInternal( trade, execution, delayApply, false, null);
	}

	
	
	/**
	 * Order matters: the snapshot is dropped, the trade registered, parent-keyed trades undone,
	 * then the trade is applied or stored, the calculator refreshed, and listeners notified last.
	 */
	public void addTradeInternal( Trade trade, Execution execution, boolean delayApply, boolean internalFlag, Checkpoint checkpoint) {
		setIgnoreFuturePositionUpdates( false);
		boolean bReplacingExistingTrade = false;
		
		// A delayed new trade changes the position, so the last snapshot can no longer be
		// reapplied as is.
		if (delayApply) {
			if (m_positionSnapshot != null && getClient().isTradeLogEnabled() ) {
				StringUtils.log( "ContractTrades Resetting snapshot to null, positionSnapshot=" + m_positionSnapshot + "  State: " + describeState() );
			}
			m_positionSnapshot = null;
		}
		getTradeManager().registerTrade( trade);
		
		
		// Corrections always go through updateTrade, even when delayApply is set.
		if (execution != null && execution.isCorrection() ) {
			bReplacingExistingTrade = true;
		}
		
		
		// Each earlier tracked trade under this execution's key is undone by an undo trade built
		// with zeroed amounts and a zero commission in the same currency. The undo trade is passed
		// as oldTrade, so updateTrade skips the lookup and modifies that stored trade directly.
		if (m_tradesByParentKey != null && execution != null && m_tradesByParentKey.containsKey(execution.getKey() ) ) {
			List toUndo = (List)m_tradesByParentKey.remove(execution.getKey() );
			if (toUndo != null) {
				for ( Iterator iter = toUndo.iterator(); iter.hasNext(); ) {
					Trade oldTrade = (Trade)iter.next();
					Commission undoCommission = oldTrade.getCommission();
					if (undoCommission != null) {
						undoCommission = new Commission( 0, undoCommission.getCurrency() );
					}
					Trade undoTrade =
						new Trade( 
							oldTrade.getExecKey(),
							null,
							oldTrade.getSide(),
							0,
							oldTrade.getPrice(),
							oldTrade.getTradeTime(),
							undoCommission,
							0,
							oldTrade.getExchange(),
							execution.getTime() );
					if (getClient().isTradeLogEnabled()) {
						StringUtils.log( "ContractTrades Undo old trade: " + oldTrade + ", execKey=" + oldTrade.getExecKey() + ", parentExecKey=" + oldTrade.getParentExecKey() + "  State: " + describeState() );
					}
					updateTrade( undoTrade, null, internalFlag, null, oldTrade);
				}
			}
		}
			
		// Either an existing trade is modified in place, or the trade is treated as new and added
		// below.
		if (!delayApply || bReplacingExistingTrade) {
			updateTrade( trade, execution, internalFlag, checkpoint, null);
		}
		else {  // New trade
			storeTrade( trade);
			// Only tracked executions with a parent exec key id are indexed, so a later execution
			// with that key can undo them.
			if (execution != null && execution.isTracked() ) {
				if (trade.getParentExecKey() != null && trade.getParentExecKey().getId() != null) {
					getTradesByParentKey();
					List l = (List)m_tradesByParentKey.get( trade.getParentExecKey().getId() );
					if (l == null) {
						l = new ArrayList();
						m_tradesByParentKey.put( trade.getParentExecKey().getId(), l);
					}
					l.add( trade);
				}
			}
			m_todaysTrades.add( trade);
			m_positionSinceSnapshot.add(trade);
			// The trade is already stored, so a first-time rebuild reads it from getSortedTrades;
			// it must not also be added to the new calculator, or it would count twice.
			if (m_avgCostCalc == null) {
				rebuildAvgCostCalc();
			}
			else {
				m_avgCostCalc.addTrade( trade);
			}
			// Indexing by order key lets a later correction with the same key be found; synthetic
			// executions leave the SLB entry alone, and realized P&L is accumulated either way.
			String orderKey = (execution != null ? execution.getOrderKey() : null);
			if (StringUtils.isNotEmpty( orderKey) ) {
				getTradesByOrderId().put( orderKey, trade);
				if (!execution.isSynthetic() ) {
					updateSlbEntry( trade, orderKey, execution.getSlbStrategy(), true);
				}
				accumulateRealizedPnl( trade);
			}
			else {
				accumulateRealizedPnl( trade);
			}

			// Links this object to the execution and, when tracking is on, to the order manager's
			// execution for the same trade.
			if (execution != null) {
				execution.setContractTrades( this);
				if (getClient().isTradeTrackingEnabled() ) {
					if (getTradeManager().isTrackedTrade( trade) ) {
						Execution contractDescExec = getTradeManager().findExecution( getOrderManager(), trade);
						if (contractDescExec != null) {
							contractDescExec.setContractTrades( this);
						}
					}
				}
			}
			
			if (getClient().isTradeLogEnabled() ) {
				StringUtils.log( "ContractTrades New trade: " + trade + "  State: " + describeState() );
			}
		}
		
		

		//
		// Update the calculator
		//
		updateCalculator();


		//
		// Debugging API
		//
		if (isDebugEnabled() ) {
			ClientConfig client = getClient();
			if (client.getDebugOptions().isPositionReportEnabled() ) { 
				client.getTradeManager().getDebugApi().reportPosition( createPositionRecord() );
			}
		}
		
		// No listener was ever added, so there is nothing to notify.
		if (m_listeners == null) {
			return;
		}
		for ( Iterator iter = m_listeners.iterator(); iter.hasNext(); ) {
			TradeListener listener = (TradeListener)iter.next();
			listener.tradesChanged();
		}
	}




	/**
	 * Corrections are matched by order key and replace the SLB entry's quantity. Other trades are
	 * matched by exec key in m_tradesMap. In key-only mode the original is recreated from the
	 * checkpoint's size and price, and without a checkpoint the error is logged and null returned.
	 * A missing map entry is logged only when delayApply is false.
	 */
	private Trade lookupTrade( Trade trade, Execution execution, boolean delayApply, Checkpoint checkpoint) {
		Trade matchingTrade = null;
		if (execution != null && execution.isCorrection() ) {
			String orderKey = execution.getOrderKey();
			matchingTrade = (m_tradesByOrderId == null
							 ? null
							 : (Trade)m_tradesByOrderId.get( orderKey) );
			if (matchingTrade == null) {
				return null;
			}
			updateSlbEntry( trade, orderKey, execution.getSlbStrategy(), false);
		}
		else {
			if (m_tradesMap == null) {
				if (checkpoint != null) {
					return trade.recreate(
							MouseHandler.getOriginalSize( execution, checkpoint),
							MouseHandler.getOriginalPrice( execution, checkpoint));
				}
				StringUtils.logError( "ContractTrades-Error: unable to re-create original trade: tradesMap and checkpoint are both null: " + describeState() + ";  execId=" + execution.getExecId() + ' ' + trade.toString() );
				return null;
			}
			matchingTrade = (Trade)m_tradesMap.get( trade.getExecKey() );
			if (matchingTrade == null) {
				
				if (!delayApply) {
					StringUtils.logError( "ContractTrades-Error: trade not found in tradesMap: " + describeState() + ";  execId=" + execution.getExecId() + ' ' + trade.toString() );
				}
				
				return null;
			}
		}
		
		return matchingTrade;
	}

	
	/**
	 * Captures the stored trade's values, clears the snapshot if the position changes, and updates
	 * the trade in place. Day and since-snapshot totals get the new trade together with the
	 * captured values, and the average cost calculator then applies the change or is rebuilt.
	 */
	private void updateTrade( Trade trade, Execution execution, boolean delayApply, Checkpoint checkpoint, Trade oldTrade) {
		Trade matchingTrade = oldTrade;
		if (matchingTrade == null) {
			matchingTrade = lookupTrade( trade, execution, delayApply, checkpoint);
			if (matchingTrade == null) {
				return;
			}
		}
		
		double sizeBeforeMods = matchingTrade.getSize();
		double priceBeforeMods = matchingTrade.getCost();
		double quantityBeforeMods = matchingTrade.getPrice();
		
		boolean bUpdateCnt = matchingTrade.changesPosition( trade);
		if (bUpdateCnt ) {
			if (m_positionSnapshot != null && getClient().isTradeLogEnabled() ) {
				StringUtils.log( "ContractTrades Resetting snapshot to null in updateTrade, positionSnapshot=" + m_positionSnapshot + "  State: " + describeState() );
			}
			m_positionSnapshot = null;
		}
		matchingTrade.update( trade);
		
		if (getClient().isTradeLogEnabled()) {
			StringUtils.log( "ContractTrades Updated trade: " + trade + "  State: " + describeState() + " oldSize=" + sizeBeforeMods + " oldPrice=" + quantityBeforeMods
					+ " Checkpoint=" + checkpoint);
		}
		
		m_todaysTrades.update( trade, sizeBeforeMods, priceBeforeMods);
		m_positionSinceSnapshot.update(trade, sizeBeforeMods);
		// Without a calculator nothing more happens; with one, an update that leaves the position
		// unchanged is not applied, and one the calculator rejects forces a full rebuild from all
		// trades.
		if (m_avgCostCalc != null) {
			if (bUpdateCnt == false) {
				return;
			}
			if (m_avgCostCalc.applyUpdate( matchingTrade) ) {
				return;
			}
			if (getClient().isTradeLogEnabled()) {
				StringUtils.log( "ContractTrades Reinitializing avg cost calculator: " + describeState() );
			}
			rebuildAvgCostCalc();
		}

	}

	
	/**
	 * Uses the stored position when PositionStore has one, else a fresh record; finds the SLB
	 * entry by order key or adds a new one. With an entry at 100 and a trade of 50, adding gives
	 * 150 and replacing gives 50; the price is always set from the trade.
	 */
	private void updateSlbEntry( Trade trade, String orderKey, String slbStrategy, boolean addToExisting) {
		Position2 storedPos = PositionStore.getInstance().getPosition( m_conId);
		Position2 pos = storedPos;
		if (pos == null)
			pos = createPositionRecord();
		List slbEntries = pos.getSlbEntries();
		SlbEntry slbEntry = null;
		if (slbEntries != null && !slbEntries.isEmpty() ) {
			for ( Iterator iter = slbEntries.iterator(); iter.hasNext(); ) {
				SlbEntry e = (SlbEntry)iter.next();
				if (orderKey.equals( e.getOrderKey() ) ) {
					slbEntry = e;
					break;
				}
			}
		}
		if (slbEntry == null) {
			slbEntry = new SlbEntry( m_conId, orderKey, slbStrategy);
			pos.addSlbEntry( slbEntry);
		}
		slbEntry.setQuantity( addToExisting
					? slbEntry.getQuantity() + trade.getQuantity()
					: trade.getQuantity()
				  );
		slbEntry.setPrice( trade.getPrice() );
		
		// A position taken from the store is updated in place
		if (storedPos != null) {
			return;
		}
		
		// A fresh record is written directly when it has no saved state, saved through
		// PositionStore with a callback when its version differs from the saved one, and written
		// otherwise.
		if (pos.getSavedState() == null) {
			getClient().getPositionWriter().write( pos);
			return;
		}
		
		
		if (!pos.getVersion().equals( 
				pos.getSavedState().getVersion() )) {
			PositionStore.getInstance().save( pos, new SlbUpdateCallback( this, pos) );
			return;
		}
		
		getClient().getPositionWriter().write( pos);
	}
	

	/**
	 * The set is created on first use; adding the same listener twice keeps one entry.
	 */
	public void addListener( TradeListener listener) {
		if (m_listeners == null) {
			m_listeners = new HashSet();
		}
		m_listeners.add( listener);
	}
	
	
	public void removeListener( TradeListener listener) {
		if (m_listeners == null) {
			return;
		}
		m_listeners.remove( listener);
	}
	
	
	/**
	 * If a calculator exists and the snapshot total matches the computed total, the opening
	 * position is kept and the snapshot is applied to the existing calculator. Otherwise the
	 * opening position is recomputed as snapshot total minus today's position (500 - 200 = 300)
	 * and the calculator is rebuilt.
	 */
	public void setPositionFromSnapshot( double totalPosition, double slbPositionLimit, double avgCost) {
		if (getClient().isTradeLogEnabled() ) {
			StringUtils.log( "ContractTrades-Position from snapshot: " + describeState() 
					+ "; totalPosition=" + totalPosition
					+ ", avgCost=" + avgCost
					+ ", ignoreFuturePositionUpdates=" + m_ignoreFuturePositionUpdates
					+ ", slbPositionLimit=" + slbPositionLimit );
		}
		
		if (m_ignoreFuturePositionUpdates) {
			return;
		}

		m_positionSnapshot = new PositionSnapshot( totalPosition, avgCost);
		
		if (m_position != null) {
			if (m_avgCostCalc != null &&
				StringUtils.nearlyEqual( totalPosition, getTotalPosition(), POSITION_TOLERANCE)) {
				adjustOpeningPosition( avgCost);
				applyPositionSnapshot( null);
				m_position.setSlbLimit( slbPositionLimit);
				m_positionSinceSnapshot.reset();
				updateCalculator();
				return;
			}
		}

		// The mismatch is logged only when an opening position existed; without one it is simply
		// created below.
		if (m_position != null && !StringUtils.nearlyEqual( totalPosition, getTotalPosition(), POSITION_TOLERANCE) ) {
			StringUtils.log( "Position mismatch: account=" + m_account + ", conid=" + m_conId
					+ ", totalPosition=" + totalPosition
					+ ", openingPosition=" + getOpeningPosition()
					+ ", todaysPosition=" + m_todaysTrades.getPosition() 
					+ ", todaysPositionSinceSnapshot= " + m_positionSinceSnapshot );
		}
		
		// The cost starts as Double.MAX_VALUE; adjustOpeningPosition then sets the average cost
		// only while no trades are held.
		m_position = new jalrotor.position.OpeningPosition( m_conId, totalPosition - m_todaysTrades.getPosition(), slbPositionLimit, Double.MAX_VALUE);
		adjustOpeningPosition( avgCost);
		rebuildAvgCostCalc();
		m_positionSinceSnapshot.reset();
		updateCalculator();
	}
	
	
	/**
	 * Needs both an opening position and EcData. Sorted copies of all trades feed the new
	 * calculator and are reused for snapshot logging, and m_calculator is dropped so
	 * updateCalculator constructs one from the new values.
	 */
	private void rebuildAvgCostCalc() {
		if (m_position == null) {
			return;
		}
		if (m_ecData == null) {
			return;
		}
		m_avgCostCalc = new AvgCostCalculator( m_ecData, m_position);
		List trades = getSortedTrades();
		m_avgCostCalc.addTrades( trades);
		applyPositionSnapshot( trades);
		m_calculator = null;
	}
	

	/**
	 * A mismatch is only logged, with each trade listed; the snapshot is applied regardless. A
	 * null trade list is fetched only when it is needed for that log.
	 */
	private void applyPositionSnapshot( List trades) {
		if (!m_avgCostCalc.matchesSnapshot( m_positionSnapshot) ) {
			StringUtils.log( "ContractTrades-Internal Position Mismatch: " + describeState() 
					+ "; positionSnapshot=" + m_positionSnapshot 
					+ ", positionInCalc=" + m_avgCostCalc.getPosition()
					);
			if (trades == null) {
				trades = getSortedTrades();
			}
			for ( Iterator iter = trades.iterator(); iter.hasNext(); ) {
				Trade trade = (Trade)iter.next();
				StringUtils.log( "\t ContractTrades-Trade: " + trade);
			}
		}
		m_avgCostCalc.applySnapshot( m_positionSnapshot);
		if (m_positionSnapshot != null && getClient().isTradeLogEnabled() ) {
			StringUtils.log( "ContractTrades-Applying position snapshot: " + describeState() + "; positionSnapshot=" + m_positionSnapshot );
		}
	}

	
	/**
	 * Opening position and realized cost are passed only at construction; later calls refresh only
	 * total position, average cost and adjusted position, which is why a rebuild must null
	 * m_calculator.
	 */
	private void updateCalculator() {
		if (m_avgCostCalc == null) {
			return;
		}

		synchronized (this) {
			if (m_calculator == null) {
				m_calculator = new PnlCalculator(
						getTotalPosition(),
						m_avgCostCalc.getAvgCost(),
						m_avgCostCalc.getAdjustedPosition(),
						m_position.getPosition(),
						m_avgCostCalc.getRealizedCost(),
						m_ecData);
			} else {
				m_calculator.update(
						getTotalPosition(),
						m_avgCostCalc.getAvgCost(),
						m_avgCostCalc.getAdjustedPosition());
			}
		}
	}
	

	
	/**
	 * Each trade is copied, so sorting and the calculator never modify the stored trades; in debug
	 * mode the list is filtered first. Collections.sort needs Trade to be Comparable.
	 */
	public List getSortedTrades() {
		List sortCopy = new ArrayList( getAllTrades() );
		if (isDebugEnabled() ) {
			sortCopy = getClient().getTradeManager().filterTrades( sortCopy);
		}
		for ( int i = 0, n = sortCopy.size(); i < n; ++i) {
			sortCopy.set( i, ((Trade)sortCopy.get( i)).copy() );
		}
		Collections.sort( sortCopy);
		return sortCopy;
	}
	
	
	/**
	 * Finds the trade by execution key and sequence, and retries with the trade manager's own
	 * execution for that key when the first lookup fails. The commission is applied only when the
	 * given one is missing or unknown and the execution's is known. Realized P&L is taken from the
	 * execution only when the argument is Double.MAX_VALUE.
	 */
	public synchronized void updateCommission( Execution execution, Checkpoint checkpoint, Commission origEc, double realizedPnl) {
		Execution myExec = execution;
		TradeKey tradeKey = new TradeKey( execution.getKey(), execution.getSequence() );
		Trade t = findTradeByKey( tradeKey, execution);
		if (t == null && getTradeManager().hasExecution( tradeKey)) {
			myExec = getTradeManager().findExecutionByKey( getOrderManager(), tradeKey); 
			t = findTradeByKey( new TradeKey( myExec.getKey(), myExec.getSequence() ), myExec);
		}
		if (t != null) {
			if (origEc == null || origEc.getAmount() == Double.MAX_VALUE) {
				origEc = execution.getCommission();
				if (origEc.getAmount() != Double.MAX_VALUE ) {
					getTradeManager().applyCommission( t, myExec);
					if (getClient().isTradeLogEnabled()) {
						StringUtils.log( "ContractTrades-Commission update: " + describeState() + "; " + t.toString() ); 
					}
					if (m_avgCostCalc != null) {
						m_avgCostCalc.updateCommission( t);
						updateCalculator();
					}
				}
			}
			if (realizedPnl == Double.MAX_VALUE) {
				if (myExec.getRealizedPnl() == Double.MAX_VALUE) {
					return;
				}
				t.setRealizedPnl( myExec.getRealizedPnl() );
				if (getClient().isTradeLogEnabled()) {
					StringUtils.log( "ContractTrades-RealizedPnl update: " + describeState() + "; " + t.toString() ); 
				}
				accumulateRealizedPnl( t);
			}
		}
	}
	
	
	/**
	 * Double.MAX_VALUE marks an unknown realized P&L and is skipped.
	 */
	private void accumulateRealizedPnl( Trade trade) {
		if (trade.getRealizedPnl() != Double.MAX_VALUE) {
			m_realizedPnl += trade.getRealizedPnl();
		}
	}
	
	
	/**
	 * Null entries are skipped; an empty list sums to 0.
	 */
	static int sumTradeSizes( List trades) {
		int sum = 0;
		for ( Iterator iter = trades.iterator(); iter.hasNext(); ) {
			Trade trade = (Trade)iter.next();
			if (trade != null) {
				sum += trade.getQuantity();
			}
		}
		return sum;
	}
	
	
	/**
	 * Values that StringUtils.isInvalid rejects are reported as the Double.MAX_VALUE sentinel.
	 */
	static double sanitize( double val) {
		return (StringUtils.isInvalid( val) ? Double.MAX_VALUE : val);
	}
	
	
	public double getRealizedPnl() {
		return sanitize( m_realizedPnl);
	}
	
	
	public double getTodaysPosition() {
		return m_todaysTrades.getPosition();
	}


	/**
	 * The calculator is null until an average cost calculator exists, and the result is then
	 * Double.MAX_VALUE.
	 */
	double getEstimatedPnl( double price) {
		PnlCalculator calc = getCalculator();
		if (calc == null) {
			return Double.MAX_VALUE;
		}
		return calc.getEstimatedPnl( price);
	}

	/**
	 * Synchronized to pair with the block in updateCalculator, so readers see the latest
	 * calculator reference.
	 */
	private synchronized PnlCalculator getCalculator() {
		return m_calculator;
	}


	public double getTodaysCalcValue(char cv) {
		return m_todaysTrades.getValue( cv);
	}
	
	
	public double getSinceSnapshotValue(char cv) {
		return m_positionSinceSnapshot.getValue( cv);
	}
	

	public double getTodaysRate() {
		return m_todaysTrades.getRate();
	}
	


	double getOpeningCalcValue( double price) {
		PnlCalculator calc = getCalculator();
		if (calc == null) {
			return Double.MAX_VALUE;
		}
		return calc.getOpeningValue( price);
	}
	
	
	/**
	 * A true estimate gives the estimated P&L at the price; false gives the opening value.
	 */
	public double getCalcValue( double price, boolean estimate) {
		return (estimate
				? getEstimatedPnl( price)
				: getOpeningCalcValue( price) );
	}
	
	
	public double getCalcValueAt( double dt) {
		PnlCalculator calc = getCalculator();
		return (calc == null) 
				? Double.MAX_VALUE
				: calc.getValueAt( dt);
	}
	
	
	public double getCalcValueSince( double marketData) {
		PnlCalculator calc = getCalculator();
		if (calc == null) {
			return Double.MAX_VALUE;
		}
		return calc.getValueSince( marketData);
	}
	
	
	/**
	 * The contract must be non-null; its EC size and price are passed on to setEcData.
	 */
	public void setContract( Record contract) {
		m_contract = contract;
		setEcData( m_contract.getEcSize(), m_contract.getEcPrice() );
	}
	
	
	/**
	 * The price becomes the divisor and the size the reference value. A change rebuilds the
	 * average cost calculator, which nulls m_calculator, so updateCalculator then creates a new
	 * PnlCalculator.
	 */
	public void setEcData( double size, double price) {
		// Keep the current data when it is unchanged, or when no new size is given
		if (m_ecData != null
			&& m_ecData.getDivisor() == price
			&& m_ecData.getReferenceValue() != Double.MAX_VALUE
			&& StringUtils.nearlyEqual( m_ecData.getReferenceValue(), size, .000001) ) {
			return;
		}
		// E.g. with a reference value of 10 and divisor 100, a call with size Double.MAX_VALUE and
		// price 50 keeps the old data, divisor 100 included.
		if (size == Double.MAX_VALUE && m_ecData != null && m_ecData.getReferenceValue() != Double.MAX_VALUE) {
			return;
		}
		m_ecData = new EcData( size, price);
		if (getClient().isTradeLogEnabled() ) {
			StringUtils.log( "ContractTrades-Updated ECData: " + describeState() + "; " + m_ecData.toString() );
		}
		rebuildAvgCostCalc();
		updateCalculator();
	}
	
	
	/**
	 * Fresh record of the current totals; the contract is attached only when it is not empty.
	 */
	public Position2 createPositionRecord() {
		Position2 rec = new Position2( m_account, m_conId);
		rec.setPosition( getTotalPosition() );
		rec.setAdjustedPosition( getAdjustedPosition() );
		if (!Record.isEmpty( m_contract)) {
			rec.setContract( m_contract);
		}
		return rec;
	}
	
	
	/**
	 * The snapshot's average cost goes into the opening position only while no trades are held.
	 */
	private void adjustOpeningPosition( double avgCost) {
		if (hasTrades() ) {
			return;
		}
		if (m_position == null) {
			return;
		}
		m_position.setAvgCost( avgCost);
	}

	
	public void appendState( StateWriter out) {
		out.append( "account=" + m_account + "  conid=" + m_conId + "  position=" + getTotalPosition() + " (" + getOpeningPosition() + " + " + m_todaysTrades.getPosition() + ")" );
	}
	
	
	private String describeState() {
		return 
			"account=" + m_account + "  conid=" + m_conId + "  position=" + getTotalPosition() 
					+ "  openingPosition=" + getOpeningPosition() + "  todaysPosition=" + m_todaysTrades.getPosition()
					+ "  m_positionSinceSnapshot= " + m_positionSinceSnapshot;
	}


	public TradeGroup getParent() {
		return null;
	}

	private Map getTradesByParentKey() {
		if (m_tradesByParentKey == null) {
			m_tradesByParentKey = new ConcurrentHashMap();
		}
		return m_tradesByParentKey;
	}

	
	private Map getTradesByOrderId() {
		if (m_tradesByOrderId == null) {
			m_tradesByOrderId = new ConcurrentHashMap();
		}
		return m_tradesByOrderId;
	}
	
	
	/**
	 * Relies on exactly one of the two containers being non-null.
	 */
	public boolean hasTrades() {
		return (m_tradesMap != null
				? !m_tradesMap.isEmpty()
				: !m_tradeKeys.isEmpty() );
	}
	

	private void storeTrade( Trade trade) {
		if (m_tradesMap != null) {
			m_tradesMap.put( trade.getExecKey(), trade);
		} else {
			m_tradeKeys.add( trade.getExecKey() );
		}
	}
	
	
	/**
	 * In key-only mode the trade is rebuilt through the order manager instead of being read from a
	 * map.
	 */
	private Trade findTradeByKey( TradeKey tradeKey, Execution execution) {
		return (m_tradesMap != null
				? (Trade)m_tradesMap.get( tradeKey)
				: createTradeFromKey( tradeKey, execution) );
	}

	
	/**
	 * In map mode this is the map's live values view; getSortedTrades copies it before use.
	 */
	private Collection getAllTrades() {
		return (m_tradesMap != null
				? m_tradesMap.values()
				: collectTrades() );
	}

	
	/**
	 * Keys the order manager cannot resolve are logged and dropped, so the list can be shorter
	 * than the key set.
	 */
	private Collection collectTrades() {
		List trades = new ArrayList();
		for ( Iterator iter = m_tradeKeys.iterator(); iter.hasNext(); ) {
			TradeKey tradeKey = (TradeKey)iter.next();
			Trade trade = createTradeFromKey( tradeKey, null);
			if (trade != null) {
				trades.add( trade);
			}
		}
		return trades;
	}
	
	
	private Trade createTradeFromKey( TradeKey tradeKey, Execution exec) {
		Trade trade = getOrderManager().createTrade( tradeKey, exec);
		if (trade == null) {
			StringUtils.log( "ContractTrades.createTradeFromKey: unable to find element for key=" + tradeKey 
					+ ", State:" + describeState()
					);
		}
		return trade;
	}
	
	
	
}

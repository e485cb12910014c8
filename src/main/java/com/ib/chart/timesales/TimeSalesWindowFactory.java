/*
 * Creates and restores time-and-sales windows, using a TimeSalesWindowManager for its slots. A
 * record arriving without a slot gets a newly allocated one; rejected records are logged and
 * dropped, others become a PlainTitlePanel passed to StringUtils.invoke. Restore resolves each
 * saved contract or combo into a RestoreCallback bound to the target slot, and createWindow uses a
 * free slot if there is one, else takes over the active window's slot.
 */
package com.ib.chart.timesales;

import com.ib.chart.charting.rendering.RenderSync;
import com.ib.chart.timesales.gui.TimeSalesWindow;

import feature.disaster.DisasterRecoveryParticipant;
import feature.selector.Features;

import solleza.HmdsConnection;

import jclient.ClientConfig;
import jclient.Record;
import jclient.RecordHandler;

import jcomb.ConidExchangeComboKey;

import jfix.ConidExchangePair;

import cybezo.settings.TimeSalesConfig;

import belvalio.TimeSalesContent;
import belvalio.WindowConfiguration;

import jutils.StringUtils;

import trader.common.WindowSlot;
import trader.common.factory.AbstractWindowFactory;
import trader.configuration.NewsConfig;

public class TimeSalesWindowFactory extends AbstractWindowFactory implements NewsConfig, DisasterRecoveryParticipant, RecordHandler {

	public TimeSalesWindowFactory(ClientConfig client) {
		super(client, new TimeSalesWindowManager());
	}

	private TimeSalesWindowManager manager() {
		return (TimeSalesWindowManager) getSlots();
	}

	@Override
	public void refresh() {
		manager().refreshAll();
	}

	/**
	 * The same name is passed to restoreWindows in restore.
	 */
	public String getName() {
		return "Chart Time Sales Window";
	}

	public void handleRecord(Record record) {
		WindowSlot external = manager().allocateSlot();
		handleRecord( record, external);
	}

	public void handleRecord(Record record, WindowSlot external) {
		// Usage is marked even for records that are then rejected.
		ClientConfig.instance().featureUsage().markUsed(Features.CHART_TIME_SALES);
		if (TimeSalesRow.MODE == 0)
		{
			if (Record.isRejected(record)) {
				StringUtils.logWarning("rejected ec: [" + record + "]");
				return;
			}
			PlainTitlePanel panel = new PlainTitlePanel(this, record, external);
			StringUtils.invoke( panel);
		}
	}

	public void restore() {
		restoreWindows( "Chart Time Sales Window", new DateRangeLabelSource( this));
	}

	/**
	 * Restore stops quietly for a non-restorable config and, when MODE is 0, for cleared content
	 * or a missing contract.
	 */
	void restoreWindow(WindowConfiguration wc, WindowSlot result) {
		if (TimeSalesRow.MODE == 0) {
			if (!wc.isRestorable()) {
				StringUtils.log("Not restoring TimeSalesFrame");
				return;
			}
		}

		TimeSalesContent content;
		content = (TimeSalesContent) wc.getContent( TimeSalesContent.class);
		if (TimeSalesRow.MODE == 0) {
			if (content.isCleared()) {
				StringUtils.log("Content was cleared");
				return;
			}

			RestoreCallback callback = new RestoreCallback(this, result);

			ConidExchangePair combo = content.getContract();
			if (combo == null) {
				return;
			}
			// Combo keys go to the combo resolver, other pairs to the contract resolver; both
			// report to the same callback.
			if (combo instanceof ConidExchangeComboKey) {
				getClient().comboResolver().resolve( (ConidExchangeComboKey) combo, callback);
				return;
			}
			getClient().contractResolver().resolve(content.getContract(), getClient().contractContext(), "TimeSalesFactory", callback);
		}
	}

	public TimeSalesWindow createWindow( HmdsConnection connection, String channel, TimeSalesConfig config,
			RenderSync sync ) {
		WindowSlot external = null;
		if (TimeSalesRow.MODE == 0)
		{
			if (manager().hasFreeSlot()) {
				external = manager().allocateSlot();
			} else {
				// No free slot: the slot of the window with the lowest instance id is reused after
				// that window is unlocked.
				external = manager().findActiveWindowConfig();
				TimeSalesWindow frame = (TimeSalesWindow) external.getWindow();
				frame.setLocked( false);
			}
		} else {
			external = manager().findActiveWindowConfig();
			TimeSalesWindow frame = (TimeSalesWindow) external.getWindow();
			frame.setLocked( false);
		}
		return new TimeSalesWindow( connection, channel, sync, config, external);
	}
}

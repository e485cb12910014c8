/*
 * Applies contract and period choices to a chart data model's settings and tells the
 * ContractSelectionHost what to redo. switchTo makes a new primary contract and resets the others.
 * Unless the config is locked to daily, it also moves the graph settings to the product type's
 * default what-to-show. The period and format methods push a ChartFormat into the graph settings,
 * set the period and daily mode, and reload data. Each private helper marks the settings dirty
 * when it changes them and returns whether it did. onPeriodChanged and applySettingsAndRefresh
 * combine these results with a non-short-circuit |, so every helper runs.
 */
package com.ib.chart.gui;

import com.ib.chart.data.ChartDataModel;

import solleza.settings.ChartFormat;
import solleza.settings.ChartFormats;
import solleza.settings.MarketSettings;
import solleza.settings.PeriodLength;
import solleza.settings.TimePeriod;
import solleza.settings.WhatToShow;

import jalrotor.def.AccountSpec;

import java.util.logging.Level;

import jclient.Record;
import jclient.ClientContext;

import jfix.FieldSet;

import cybezo.settings.ChartWindowConfig;

import belvalio.chart.TwsGraphSettings;

import jutils.ChartLogWriter$DebugArea;
import jutils.DebugLog;
import jutils.ExtendedCalendar;

public class ContractSelectionHandler implements ContractSelector {
	private final ChartDataModel model;
	private final ClientContext client = ClientContext.getInstance();
	private final ContractSelectionHost host;
	private final ChartWindowConfig config;

	public ContractSelectionHandler(ChartDataModel model, ContractSelectionHost host, ChartWindowConfig config) {
		this.model = model;
		this.host = host;
		this.config = config;
	}

	public Record getPrimaryContract() {
		return model.getSettings()
				.getPrimaryContract(client);
	}

	public boolean isDefaultEnabled() {
		// Needs both graph settings and a defined default contract; without graph settings this is
		// false.
		return model.getSettings().getGraphSettings() != null
				&& !Record.isUndefined(model.getSettings().getGraphSettings()
						.getDefaultContract(client));
	}

	public boolean isSecondaryEnabled() {
		// Secondary contracts are allowed only when the settings permit several contracts and no
		// default contract is enabled.
		return !model.getSettings().isSingleContract() && !isDefaultEnabled();
	}

	public void replaceContract(Record oldEC, Record newEC) {
		/*
		 * User selected this contract for default or secondary. The primary
		 * contract can't be replaced this way.
		 */
		if (oldEC == getPrimaryContract()) {
			throw new UnsupportedOperationException(
					"Cannot replace primary EC indirectly");
		}
		// A new contract whose sec type is NONE changes nothing, and the host is not refreshed.
		if (!FieldSet.NONE.equals(newEC.getSecType())) {
			model.getSettings()
					.replaceContract(oldEC, newEC);
			host.refreshContracts();
		}
	}

	public boolean switchTo(Record ec) {
		Record currentPrimaryEC = getPrimaryContract(); // save existing contract
		// Compared with equals; choosing the current primary returns false and leaves everything
		// as it is.
		boolean b = !ec.equals(currentPrimaryEC);
		if (b) {
			/*
			 * User selected this contract for primary display. Make it
			 * primary in the settings and adjust the display settings
			 * automatically appropriate for this product type.
			 */
			model.getSettings().resetContracts();
			model.getSettings()
					.setPrimaryContract(ec, client);

			// Is the display fixed for all products?
			boolean defaultWts = config.isLockedToDaily();
			// When locked to daily, the what-to-show is left as it is.
			if (!defaultWts) {

				// No...switch to the default what to show of the product type
				TwsGraphSettings tgs = model.getSettings()
						.getGraphSettings();
				WhatToShow defWts = MarketSettings
						.getDefaultWhatToShow(ec.getSecType());
				if (tgs != null) {
					// The setting is written, and the change logged, only when it differs from the
					// product's default.
					if (tgs.getWhatToShow() != defWts) {
						DebugLog.log(ChartLogWriter$DebugArea.GRAPHS, Level.FINE,
								this, new Object[] {"Switch to default what to show",
								tgs.getWhatToShow(), defWts});
						tgs.setWhatToShow(defWts);
						tgs.setDefaultWhatToShow(defWts);
					}
				}
			}
			// The result of switchPrimary picks the host callback. Both paths then select the
			// contract and update the title.
			if (model.switchPrimary(currentPrimaryEC, ec)) {
				host.onPrimaryChanged();
				// Update applicable state and containers based on selection
			} else {
				host.refreshContracts();
			}
			host.selectContract(ec);
			host.updateTitle();
		}
		return b;
	}

	public void onPeriodChanged(TimePeriod period, ChartFormat settings) {
		// | evaluates both sides. For example, an unchanged format with a new period still reloads
		// data.
		if (updateSettings(settings) | applyPeriod(period)) {
			host.reloadData();
		}
	}

	public void applySettingsAndRefresh(ChartFormat settings) {
		// applyDisplayMode(true) turns daily mode on. The later setTimePeriod(ALL) result is
		// ignored and never triggers a reload by itself.
		boolean needsRefresh = updateSettings(settings) | applyDisplayMode(true);
		model.getSettings().setTimePeriod(TimePeriod.ALL);
		if (needsRefresh) {
			host.reloadData();
		}
	}

	public void applySettings(ChartFormat settings) {
		updateSettings(settings);
		// Reloads even when the format did not change.
		host.reloadData();
	}

	public void setTimePeriod(TimePeriod period) {
		// Custom periods are ignored, except DEFAULT_CUSTOM.
		if (TimePeriod.isCustom(period) && period != TimePeriod.DEFAULT_CUSTOM) {
			return;
		}
		TwsGraphSettings gs = model.getSettings().getGraphSettings();
		// Without graph settings, the config's what-to-show and format are used to build the
		// period's ChartFormat.
		WhatToShow showType = gs == null ? config.getWhatToShow() : gs.getWhatToShow();
		ChartFormat timeformat = gs == null ? config.getChartFormat() : gs.getChartFormat();
		updateSettings(ChartFormats.forPeriod(period, showType, timeformat));
		applyPeriod(period);
		// Reloads even when nothing changed.
		host.reloadData();

	}

	private boolean applyPeriod(TimePeriod period) { // returns true if needs refresh
		boolean needsRefresh = false;
		// The config takes the period whether or not the model settings change.
		config.setTimePeriod(period);
		needsRefresh |= applyDisplayMode(false);
		// Only a real period change clears the start and end dates and may turn real-time off.
		if (model.getSettings().setTimePeriod(period)) {
			needsRefresh = true;
			model.getSettings().setStartDate((ExtendedCalendar) null);
			model.getSettings().setEndDate((ExtendedCalendar) null);
			model.getSettings().markDirty();
			refreshPeriodState(period);
		}
		return needsRefresh;
	}

	public boolean containsContract(Record secECToBeAnalyzed) {
		return model.getSettings().getSecondaryContracts()
				.contains(secECToBeAnalyzed);
	}

	private boolean updateSettings(ChartFormat settings) {
		boolean changed = false;
		// Without graph settings there is nothing to update.
		TwsGraphSettings gs = model.getSettings().getGraphSettings();
		// Null graph settings or an unchanged format return false and leave the settings clean.
		if (gs != null && gs.updateChartFormat(settings)) {
			changed = true;
			model.getSettings().markDirty();
		}
		return changed;
	}

	private void refreshPeriodState(TimePeriod period) {
		if (model.getSettings().isRealTimeEnabled()) {
			// Real-time is switched off, and default-display data is requested, for periods longer
			// than a day or for demo accounts.
			if (period.compareLength(PeriodLength.DAY) > 0) {
				model.getSettings().setRealTimeEnabled(false);
				host.requestData(MarketSettings.DEFAULT_DISPLAY, null, false);
			} else if (AccountSpec.isDemo(ClientContext.getInstance()
					.getAccount())) {
				model.getSettings().setRealTimeEnabled(false);
				host.requestData(MarketSettings.DEFAULT_DISPLAY, null, false);
			}
		}
	}

	private boolean applyDisplayMode(boolean daily) { // returns true if needs refresh
		boolean needsRefresh = false;
		// The result is based on the old value; setDaily is still called in every case.
		if (model.getSettings().isDaily() != daily) {
			needsRefresh = true;
		}
		model.getSettings().setDaily(daily);
		if (daily) {
			// Daily mode clears showTime in both the settings and the config.
			model.getSettings().setShowTime(false);
			config.setShowTime(false);
		}
		if (needsRefresh) {
			// The scroll offset goes back to 0 only when the mode changes.
			model.getSettings().setScrollOffset(0);
			model.getSettings().markDirty();
		}
		return needsRefresh;
	}
}

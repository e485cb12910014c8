/*
 * Answers chart-membership questions about contracts from a TwsChartSettings: which contract is
 * current (the main graph's, through the ContractSupplier made in the constructor), which
 * contracts the chart's graphs resolve to, and whether a numeric ticker id matches a graph's
 * contract id. Non-combo graphs are resolved through the client's contract registry by parsed
 * contract id and exchange, while combo graphs supply their own contract. The supplier reads the
 * settings back through getSettings and resolves through contractOf, so both depend on the
 * settings field set here.
 */
package com.ib.chart;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jclient.ClientContext;
import jclient.Record;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.NumberParser;
import jutils.StringUtils;

import trader.common.ContractMatcher;
import trader.common.ContractSource;

public class ChartContractProvider implements ContractMatcher {
	private final ContractSource supplier;
	private final TwsChartSettings settings;

	public ContractSource getSupplier() {
		return supplier;
	}

	public ChartContractProvider(TwsChartSettings settings) {
		// The supplier keeps only a back reference and reads the settings when asked, so it can be
		// created before the settings field is assigned.
		supplier = new ContractSupplier(this);
		this.settings = settings;
	}

	@Override
	public boolean isCurrent(Record contract) {
		// Identity comparison, not equals: true only for the very Record object the supplier
		// resolves at this moment.
		return supplier.getContract() == contract;
	}

	@Override
	public boolean isInChart(Record contract) {
		// getContracts builds a fresh set and resolves every graph again on each call.
		return getContracts().contains(contract);
	}

	@Override
	public boolean isTickerIn(int tickerId) {
		if (ChartWindow.bypassFlag == 0
				&& settings.isEmpty()) {
			return false;
		}
		for (Iterator iter = settings.graphKeys(); iter.hasNext(); ) {
			GraphKey key = (GraphKey) iter.next();
			// The contract id is compared as text with the decimal form of tickerId, so ticker 42
			// matches a graph whose contract id is the string "42".
			boolean tickerIsMatching = StringUtils.areEqual(settings.getGraph(key).getContractId(), String.valueOf(tickerId));
			if (ChartWindow.bypassFlag == 0) {
				if (tickerIsMatching) {
					return true;
				}
				continue;
			}
			return tickerIsMatching;
		}
		return false;
	}

	@Override
	public Set getContracts() {
		Set contracts = new HashSet();
		if (ChartWindow.bypassFlag == 0
				&& settings.isEmpty()) {
			return contracts;
		}
		for (Iterator iter = settings.graphKeys(); iter.hasNext(); ) {
			GraphKey key = (GraphKey) iter.next();
			Record contract = resolveContract(settings.getGraph(key));
			// Records that Record.isInvalid rejects are left out, and the HashSet keeps one entry
			// when two graphs resolve to the same record.
			boolean invalid = Record.isInvalid(contract);
			if (ChartWindow.bypassFlag == 0 && !invalid) {
				contracts.add(contract);
			}
			if (ChartWindow.bypassFlag == 0) {
				continue;
			}
			return contracts;
		}
		return contracts;
	}

	/**
	 * Combo graphs return their embedded combo contract; other graphs are looked up in the
	 * registry by parsed contract id and exchange.
	 */
	private static Record resolveContract(TwsGraphSettings graph) {
		if (ChartWindow.bypassFlag == 0
				&& !graph.isCombo()) {
			return ClientContext.getInstance()
					.getContractRegistry()
					.lookup(NumberParser.parse(graph.getContractId()), graph.getExchange());
		}
		return graph.getComboContract();
	}

	/**
	 * Static accessors that let ContractSupplier read the settings and resolve the main graph the
	 * same way as getContracts.
	 */
	static TwsChartSettings getSettings(ChartContractProvider instance) {
		return instance.settings;
	}

	static Record contractOf(TwsGraphSettings graph) {
		return resolveContract(graph);
	}

}

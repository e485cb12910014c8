/*
 * Matches time-and-sales windows that show the same contract as this filter, compared by conid.
 */
package com.ib.chart.timesales;

import jclient.BaseFrame;
import jclient.Record;

import trader.common.FramePredicate;

class FrameFilter implements FramePredicate {

	final Record contract;
	final TimeSalesWindowManager parent;

	FrameFilter(TimeSalesWindowManager parent, Record contract) {
		this.parent = parent;
		this.contract = contract;
	}

	public boolean matches(BaseFrame frame) {
		Record c = ((com.ib.chart.timesales.gui.TimeSalesWindow) frame).getContract();
		// An empty window contract matches only when this filter holds the EMPTY record itself,
		// compared by identity; otherwise empty windows never match.
		if (Record.isEmpty(c) && contract == Record.EMPTY) {
			return true;
		}
		if (Record.isEmpty(c)) {
			return false;
		}
		return contract.getConid() == c.getConid();
	}
}

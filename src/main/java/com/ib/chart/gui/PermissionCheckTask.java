package com.ib.chart.gui;

import jclient.Record;

/**
 * Tells a chart's header whether the contract's market data can be shown.
 */
class PermissionCheckTask {
	final ChartContainerPanel owner;

	PermissionCheckTask(ChartContainerPanel owner) {
		this.owner = owner;
	}

	boolean isPermitted(Record contract) {
		return !Record.isEmpty(contract) && !Record.isRestricted(contract);
	}
}

package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.refstore.RefData;

/**
 * Shows the reference data of a contract in its frame, if one is open.
 */
class RefDataUpdateTask implements Runnable {
	final VolCurveDesktop desktop;
	final ContractID contractId;
	final RefData refData;

	RefDataUpdateTask(VolCurveDesktop desktop, ContractID contractId, RefData refData) {
		this.desktop = desktop;
		this.contractId = contractId;
		this.refData = refData;
	}

	public void run() {
		CurveFramePanel panel = VolCurveDesktop.frameContentOf(desktop, contractId);
		if (panel != null) panel.setRefData(refData);
	}
}

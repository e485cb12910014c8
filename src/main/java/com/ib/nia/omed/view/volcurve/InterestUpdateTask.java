package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.InterestCurve;

/**
 * Shows an applied interest curve in the frame of its contract, if one is open.
 */
class InterestUpdateTask implements Runnable {
	final VolCurveDesktop desktop;
	final ContractID contractId;
	final InterestCurve curve;

	InterestUpdateTask(VolCurveDesktop desktop, ContractID contractId, InterestCurve curve) {
		this.desktop = desktop;
		this.contractId = contractId;
		this.curve = curve;
	}

	public void run() {
		CurveFramePanel panel = VolCurveDesktop.frameContentOf(desktop, contractId);
		if (panel != null) panel.setInterestCurve(curve);
	}
}

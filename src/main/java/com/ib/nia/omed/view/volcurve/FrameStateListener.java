/*
 * Each listener is built for one desktop and one contract, so a closed frame is reported to the
 * desktop's static handler with the product it belonged to.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.contract.ContractID;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * A product's frame was closed: the desktop closes the contract.
 */
class FrameStateListener extends InternalFrameAdapter {
	final VolCurveDesktop desktop;
	final ContractID contractId;

	FrameStateListener(VolCurveDesktop desktop, ContractID contractId) {
		this.desktop = desktop;
		this.contractId = contractId;
	}

	/**
	 * Only the closed event is overridden; every other frame event falls through to the adapter's
	 * empty methods.
	 */
	@Override
	public void internalFrameClosed(InternalFrameEvent e) {
		VolCurveDesktop.onFrameClosed(desktop, contractId);
	}
}

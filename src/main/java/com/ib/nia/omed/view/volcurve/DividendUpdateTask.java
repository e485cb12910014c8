package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.dividend.DividendData;
import com.ib.nia.refstore.RefData;

/**
 * Shows a dividend in the frame of its contract, if one is open.
 */
class DividendUpdateTask implements Runnable {
	final VolCurveDesktop desktop;
	final DividendData data;
	final RefData refData;

	DividendUpdateTask(VolCurveDesktop desktop, DividendData data, RefData refData) {
		this.desktop = desktop;
		this.data = data;
		this.refData = refData;
	}

	public void run() {
		CurveFramePanel panel = VolCurveDesktop.frameContentOf(desktop, data.getContractId());
		if (panel != null) panel.setDividend(data);
	}
}

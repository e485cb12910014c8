/*
 * Queued by onBondScanEvent, this task runs the bond-scan handler with the captured scan event on
 * the ad queue.
 */
package feature.ad;

import jclient.ScanEvent;

class HandleBondScanTask implements Runnable {
	
	final ScanEvent scanData;
	final AdManager adManager;

	HandleBondScanTask(AdManager adManager, ScanEvent event) {
		this.adManager = adManager;
		scanData = event;
	}
	public void run() {
		AdManager.triggerBondScan( adManager, scanData );
	}
}

/*
 * Callback whose onLs ignores every notification; TorleRelManager subscribes records with it.
 */
package torlerel;

import jclient.LsCallback;
import jclient.RecObservable;
import jclient.record.MarketDataListener;

public class NoOpTickListener implements LsCallback, MarketDataListener {
	
	public void onLs(RecObservable observable) {}
}

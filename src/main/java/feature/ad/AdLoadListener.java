/*
 * A one-shot load callback: when the app finishes loading, it asks its AdManager to queue an ad
 * and then unregisters itself.
 */
package feature.ad;

import jfix.Profile;

import jutils.Callback;

class AdLoadListener implements Callback {
	
	final AdManager adManager;
	
	AdLoadListener(AdManager adManager) {
		this.adManager = adManager;
	}
	
	public void onLoaded(Profile profile ) {
		AdManager.triggerShowAd( adManager );
		AdManager.getApp( ).removeLoadListener( this );
	}
	public void call(Object object) {
		onLoaded( (Profile)object);
	}
}

/*
 * Queued once after app load, this task runs showAd unconditionally with the manager's
 * NewUserState.
 */
package feature.ad;

class ShowAdTask implements Runnable {
	
	final AdManager adManager;
	
	ShowAdTask(AdManager adManager) {
		this.adManager = adManager;
	}
	
	public void run( ) {
		AdManager.showAd( twslaunch.feature.welcome.WelcomeAds.getState( ), AdManager.getNewUserState( adManager ) );
	}
}

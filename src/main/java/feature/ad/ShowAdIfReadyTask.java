/*
 * Runs on the ad queue after a relevant position is added; it reschedules only if
 * NewUserState.onPositionAdded reports true.
 */
package feature.ad;

class ShowAdIfReadyTask implements Runnable {
	
	final AdManager adManager;

	ShowAdIfReadyTask(AdManager adManager) {
		this.adManager = adManager;
	}
	public void run( ) {
		if ( AdManager.getNewUserState( adManager ).onPositionAdded( )) {
			AdManager.showAd( twslaunch.feature.welcome.WelcomeAds.getState( ), AdManager.getNewUserState( adManager ) );
		}
	}

}

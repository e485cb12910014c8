/*
 * Runs on the ad queue after a relevant position removal; it reschedules an ad only if
 * NewUserState.onPositionRemoved reports true.
 */
package feature.ad;

class ShowAdIfPendingTask implements Runnable {
	
	final AdManager adManager;
	
	ShowAdIfPendingTask(AdManager adManager) {
		this.adManager = adManager;
	}

	public void run( ) {
		if ( AdManager.getNewUserState( adManager ).onPositionRemoved( )) {
			AdManager.showAd( twslaunch.feature.welcome.WelcomeAds.getState( ), AdManager.getNewUserState( adManager ) );
		}
	}
}

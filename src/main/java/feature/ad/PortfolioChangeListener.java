/*
 * Forwards portfolio update events to AdManager's portfolio handler. Other events are ignored
 * unless debug is on. Exceptions from the handler are logged instead of leaving stateChanged.
 */
package feature.ad;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jutils.Utils;

import portfolio.PortfolioUpdateEvent;

class PortfolioChangeListener implements ChangeListener {
	
	final AdManager adManager;
	
	PortfolioChangeListener(AdManager adManager) {
		this.adManager = adManager;
	}
	
	public void stateChanged( ChangeEvent event ) {
		boolean p_debug = AdToolDescriptor.debugState != 0;
		if ( !( p_debug || event instanceof PortfolioUpdateEvent ) )
			return;

		PortfolioUpdateEvent e = (PortfolioUpdateEvent)event;
		try {
			AdManager.triggerPortfolioChange( adManager, e );
		} catch ( Exception exc ) {
			Utils.logError( exc );
		}
	}
}

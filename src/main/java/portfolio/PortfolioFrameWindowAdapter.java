/*
 * Window listener for a PortfolioWindow. It runs the window's closing hook and then disposes the
 * window, and runs its closed hook when the closed event arrives.
 */
package portfolio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jutils.Util;

class PortfolioFrameWindowAdapter extends WindowAdapter
{
	PortfolioFrameWindowAdapter( PortfolioWindow portfolioWindow) {
		super();
      owner = portfolioWindow;
	}
	
	@Override
	public void windowClosing( WindowEvent e) {
		try {
			// Any exception is logged and not thrown again, so the dispose below still runs.
			PortfolioWindow.onClosingOf(  owner);
		}
		catch ( Exception ee) { Util.logError( ee); }
		// Disposing a window that is showing fires the closed event, which reaches windowClosed
		// below.
		owner.dispose();
	}

	@Override
	public void windowClosed( WindowEvent e) {
		try {
			PortfolioWindow.onClosedOf(  owner);
		}
		catch ( Exception ee) { Util.logError( ee); }
	}
	
   /** Instance Attributes*/
   private final PortfolioWindow owner;   
}

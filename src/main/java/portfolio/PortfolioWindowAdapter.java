/*
 * Window listener for a PortfolioFrame. It runs the frame's closing hook and then disposes the
 * frame, and runs its closed hook when the closed event arrives.
 */
package portfolio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jutils.Util;

class PortfolioWindowAdapter extends WindowAdapter
{
	PortfolioWindowAdapter( PortfolioFrame portfolioFrame) {
		super();
      owner = portfolioFrame;
	}
	
	@Override
	public void windowClosing( WindowEvent e) {
		try {
			// Any exception is logged and not thrown again, so the dispose below still runs.
			PortfolioFrame.onClosingOf(  owner);
		}
		catch ( Exception ee) { Util.logError( ee); }
		// Disposing a frame that is showing fires the closed event, which reaches windowClosed
		// below.
		owner.dispose();
	}
	
	@Override
	public void windowClosed( WindowEvent e) {
		try {
			PortfolioFrame.onClosedOf(  owner);
		}
		catch ( Exception ee) { Util.logError( ee); }
	}

   /** Instance Attributes*/
   private final PortfolioFrame owner;
	
}

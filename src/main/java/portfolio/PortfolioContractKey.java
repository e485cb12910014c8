/*
 * Listener for order records tied to one contract, one exchange and one side of a portfolio page.
 * onData wraps each record in a ReportCallbackTask and hands it to Util.runOnEventThread. That
 * task later passes the record and the buy flag to PortfolioPage.onOrderUpdate. Here, conid and
 * exchange appear only in toString.
 */
package portfolio;

import jclient.Record;

import jutils.Util;

import trader.common.data.RecordListener;

/** 
 * Key for callback matching
 */
class PortfolioContractKey implements RecordListener
{

   /** 
    * Constructor
    */
    PortfolioContractKey( PortfolioPage portfoilioPage,
                                            boolean buySide, 
                                            int conid, 
                                            String exchange) {
      owner         = portfoilioPage;
      isBuy      = buySide;
      this.conid     = conid;
      this.exchange  = exchange;
   }

	/** 
	 * Passes the received record on to the page.
	 */
   public void onData( Record order) {
      // The page is not touched here; ReportCallbackTask reads owner and isBuy from this key when
      // it runs.
      Util.runOnEventThread( new ReportCallbackTask( this, order));
   }
   

   
   /** 
    * Returns a string-rep of this object.
    */
   @Override
   public String toString() {
      return String.format( "Portfolio: conid = %s exchange = %s", conid, exchange);
   }

   /*
    *=================================================================
    *   -- Attributes
    *=================================================================
    */
   final PortfolioPage owner;
   /**
    * Passed through to PortfolioPage.onOrderUpdate with every record.
    */
   final boolean isBuy;
   final int conid;
   final String exchange; 



}

/*
 * Runnable created by PortfolioContractKey.onData for one received record. When run, it passes the
 * record to PortfolioPage.onOrderUpdate together with the key's page and buy flag.
 */
package portfolio;

import jclient.Record;

class ReportCallbackTask implements Runnable
{
   /** 
    * Constructor 
    */
    ReportCallbackTask( PortfolioContractKey portfolioContractKey, 
                                            Record beOrder) {
      owner = portfolioContractKey;
      order = beOrder;
   }
   
   
   
   /** 
    * Passes the record to the portfolio page.
    */
   public void run() {
     // owner.owner is the page the key was built for.
     PortfolioPage.onOrderUpdate( owner.owner, order, owner.isBuy);
   }

   /*
    *=================================================================
    *   -- attributes
    *=================================================================
    */
   
   final PortfolioContractKey owner;
   /** the received record */
   final Record order;

}

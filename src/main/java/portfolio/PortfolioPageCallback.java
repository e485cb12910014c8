/*
 * Request callback for a portfolio page. Each event registers the request id with the main frame's
 * request manager, under the label "Portfolio Page". The registration includes an order template
 * wrapping a new request that the session's order manager creates for the page.
 */
package portfolio;

import jclient.OrderTemplate;
import jclient.RequestCallback;

import jfix.FieldSet;

/** 
 * A Portfolio Page callback 
 */
class PortfolioPageCallback implements RequestCallback
{

   /** 
    * Constructor 
    */
    PortfolioPageCallback( PortfolioPage portfolioPage) {
      owner = portfolioPage;
   }

   public void onEvent( int requestId, 
                        FieldSet keyFields, // ignored
                        String exchange) {
      // A null exchange is registered as "ANYEXCH"; any other value is kept as given.
      exchange = (exchange == null) ? "ANYEXCH" : exchange;   
      PortfolioPage.getMainFrameOf( owner).getRequestMgr().register( requestId,
                           exchange,
                           "Portfolio Page",
                           new OrderTemplate( PortfolioPage.getSessionOf( owner).getOrderMgr().createRequest( owner)));
   }
   
   /*
    *=================================================================
    *   -- attributes
    *=================================================================
    */
   private final PortfolioPage owner;

}

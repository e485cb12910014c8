/*
 * Tag-bound action for a PortfolioPanel2. When triggered it looks up the panel's toolbar through
 * PortfolioPanel2.getToolbarOf and calls its refresh. The action event is not used.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.Tag;

class RefreshAction extends TagAction {

   /*
    *=================================================================
    *   -- Constructors
    *=================================================================
    */
   
   /**
    * Constructor
    * 
    * @param portfolioPanel
    * @param tag
    */
    RefreshAction( PortfolioPanel2 portfolioPanel,
                                       Tag tag) {
      super( tag);
      owner = portfolioPanel;
   }
   
   /*
    *=================================================================
    *   -- Action handlers
    *=================================================================
    */
   
   /** 
    * Performs the action
    */
   @Override
   public void onAction( ActionEvent arg0) {
    // The toolbar is looked up each time the action runs, so whichever toolbar the panel holds at
    // that moment is the one refreshed.
    PortfolioPanel2.getToolbarOf( owner).refresh();
   }


   /*
    *=================================================================
    *   -- Attributes
    *=================================================================
    */   

   
   final PortfolioPanel2 owner;
   



}

/*
 * Action listener that asks its controller to save the investment orders by calling
 * onSaveInvestmentOrdersSingle. The event itself is not read.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveOrdersListener implements ActionListener
{
   /** 
    * Constructor 
    */
    SaveOrdersListener( PortfolioController pfController) {
      owner = pfController;
   }
   
   
   
   /** 
    * Saves the orders
    *  @param e 
    *  @see   ActionListener#actionPerformed(ActionEvent)
    */
   public void actionPerformed( ActionEvent e) {
      owner.onSaveInvestmentOrdersSingle();
   }

   /*
    *=================================================================
    *   -- attributes
    *=================================================================
    */
   private final PortfolioController owner;

}

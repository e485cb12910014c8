/*
 * Runnable queued through Util.invokeLater by ColumnModelChangeListener on every column model
 * change. When run, it resizes the listener's table pane.
 */
package portfolio;

class StateChangedTask implements Runnable
{
   /** 
    * Constructor
    * @param columnModelChangeListener
    */
    StateChangedTask( ColumnModelChangeListener columnModelChangeListener) {
      owner = columnModelChangeListener;
   }
   
   
   
   /** 
    * Repacks the column set
    */
   public void run() {
      // owner.owner is the PortfolioTablePane given to the listener.
      PortfolioTablePane.resizeTableOf( owner.owner);      
   }

   /*
    *=================================================================
    *    -- Attributes
    *=================================================================
    */
   final ColumnModelChangeListener owner;

}

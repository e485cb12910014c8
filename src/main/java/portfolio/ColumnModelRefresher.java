/*
 * Runnable that rebuilds the Swing column model from the portfolio table pane's layout model and
 * installs it on that pane's table.
 */
package portfolio;

class ColumnModelRefresher implements Runnable
{
  /** 
   * Constructor 
   */
   ColumnModelRefresher( TablePaneHolder tablePaneHolder) {
     owner = tablePaneHolder;
   }
   

  /**
   * Applies the current column model to the table.
   */
   public void run() {
     // The holder's tablePane is read when the task runs, not when it is built, so the pane
     // current at that moment is the one updated.
     PortfolioTablePane.getTable( owner.tablePane).setColumnModel( 
                                   PortfolioTablePane.getModels( 
                                   owner.tablePane).getLayoutModel().toColumnModel());
   }
   
   /*
    *=================================================================
    *   -- Attributes
    *=================================================================
    */
   final TablePaneHolder owner;

}

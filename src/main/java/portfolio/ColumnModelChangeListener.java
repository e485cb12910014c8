package portfolio;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jutils.Util;

/**
 * Defers column resizing until after the change event finishes. Each change queues its own task; a
 * burst of changes is not merged into one.
 */
class ColumnModelChangeListener implements ChangeListener 
{
  /** 
   * Constructor
   */
   ColumnModelChangeListener( PortfolioTablePane tablePane) {
     owner = tablePane;
   }
   
   
   
  /** 
   * Triggers the readjustment of the columns upon changes in the column model.
   * @param ignore
   */
   public void stateChanged( ChangeEvent ignore) {
     // publish an async request to evaluate column widths
     Util.invokeLater( new StateChangedTask( this));
   }
   
   /*
    *=================================================================
    *   -- Attributes
    *=================================================================
    */
   
   final PortfolioTablePane owner;

}

package portfolio;

import java.awt.Point;
import java.awt.event.MouseEvent;

import jclient.CustomTable;
import jclient.CustomTableModel;
import jclient.ModelRow;

/** 
 * Component for viewing grouped by model mode.
 */
class PortfolioMainPanel$ModelGroupedTable extends CustomTable
{
   /** owning panel */
   final PortfolioPanel2 owner;

   /** 
    * Constructor
    */
   public PortfolioMainPanel$ModelGroupedTable( PortfolioPanel2 portfolioPanel,
                                                CustomTableModel portfolioTableModel) {
      super( portfolioTableModel);  
      owner = portfolioPanel;
   }
   

   /** 
    * Shows the investment popup for a single selected model row,
    * otherwise falls back to the default popup handling.
    * @param  mouseEvent
    */
   @Override
   protected void onPopupTrigger( MouseEvent mouseEvent) {
      // Read-only sessions never get the investment popup, only the default handling.
      if ( PortfolioPanel2.getSessionStatic().isReadOnly()) {
         super.onPopupTrigger( mouseEvent);  
         return;
      }

      // The investment popup needs exactly one selected row, and that row must be a ModelRow.
      // Multiple selections or other row kinds fall through to the models popup.
      if (getSelectedRows().length == 1) {
         if (getSelectdRow() instanceof ModelRow) {
            ModelRow investmentRecord = (ModelRow) getSelectdRow();

            // prepare the popup menu only if there are actions for this row
            int rowFlags = PortfolioPanel2.computeRowFlagsOf( owner, investmentRecord);
            // A flag value of 0 means the row has no actions, so no menu is built.
            if (rowFlags != 0) {
               final InvestmentPopupMenu popupMenu = new InvestmentPopupMenu( owner, investmentRecord, rowFlags);
               Point location = mouseEvent.getPoint();
               popupMenu.getPopupMenu().show(  this, location.x, location.y);
            }
            // Returns even when no menu was shown, so a ModelRow without actions gets no popup at
            // all.
            return;
         }
      }

      new ModelsPopupMenu( owner).showAt( this, mouseEvent.getPoint());
   }


   /** 
    * @return   whether this table is sort-able
    */
   @Override
   public boolean sortingPossible() {
      // The grouped view keeps its row order; sorting is never offered.
      return false;
   }


   /*
    *=================================================================
    *     Rendering
    *=================================================================
    */
   
   @Override
   protected void configureEnclosingScrollPane() {
      super.configureEnclosingScrollPane();
   }
}

package portfolio;

import jclient.CustomTable;
import jclient.CustomTableModel;
import jclient.popup.PopupAdapter;

/** 
 * Component for holding model tables in model grouped mode, name columns
 *
 */
class PortfolioMainPanel$ModelSupportTable extends CustomTable
{
   /*
    *=================================================================
    *   -- Constructor
    *=================================================================
    */
   
   /**
    * Constructor
    */
   public PortfolioMainPanel$ModelSupportTable( PortfolioPanel2 portfolioPanel,
          CustomTableModel portfolioTableModel) {
      super( portfolioTableModel);  
      owner = portfolioPanel;
      // With header column config and reordering both turned off, the user cannot rearrange the
      // name columns.
      supportHeaderColumnConfig( false);
      this.getTableHeader().setReorderingAllowed( false);
   }
   

   /** 
    * Creates object that handles right button mouse clicks.
    * @return  null, no popups
    */   
   @Override
   protected PopupAdapter createPopupAdapter() {
      // A null adapter means right-clicks on this table open no popup.
      return null;
   }

   /** 
    * @return   whether this table is sort-able
    */
   @Override
   public boolean sortingPossible() {
      // Sorting is disabled, so this table's row order cannot change on its own.
      return false;
   }
   
   /*
    *=================================================================
    *   Members
    *==================================================================
    */
   
   /** owning panel */
   final PortfolioPanel2 owner;
   
   
}

package portfolio;

import jcolumn.ColumnLayoutSource;

/** 
 * Column layout for the portfolio investment columns
 */
class InvestmentColumnLayout extends ColumnLayoutHolder {
   /** 
    * Constructor 
    */
   InvestmentColumnLayout( ColumnLayoutSource columnsSource) {
      super( columnsSource);
   }


   /*
    *=================================================================
    *   -- Column update
    *=================================================================
    */

   /** 
    * Sets the titles of the investment amount and percentage columns.
    */
   @Override
   void initColumns() {      
      // Columns 94 and 95 must exist in the source layout, because setColumnTitle uses the column
      // it looks up directly.
      setColumnTitle( 94,  "Invest_Amount");
      setColumnTitle( 95,  "Invest_Percentage");
   }
   
}

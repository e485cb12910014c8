package portfolio;

import jcolumn.Column;
import jcolumn.ColumnLayoutSource;
import jcolumn.Layout;

import ji18n.Language;

import jtable.row.RowFormats;

/**
 * Builds the column layout from its source lazily and exactly once, then lets subclasses adjust
 * the columns.
 */
class ColumnLayoutHolder
{
   /** 
    * Constructor 
    */
    public ColumnLayoutHolder( ColumnLayoutSource columnsSource) {
      this.columnsSource = columnsSource;
   }


   /*
    *=================================================================
    *    -- Column update
    *=================================================================
    */

   /** 
    * Allows derived classes to initialize existing columns.
    * Does nothing by default.
    */
   void initColumns() {
   }
   
   
   
   /** 
    * Modifies the title of an existing column.
    * @param thisColumnId  ID of column to modify.
    * @param name  resource key of the title; used for both normal and short title
    */
   void setColumnTitle( int thisColumnId, String name) {

      // fetch the column
      Column column = columns.getColumn(  thisColumnId);
      
      // translate to get the user version
      String newTitle = Language.get( name);
      
      // The translated title is used for both the normal and the short title. The column must
      // already exist, because getColumn's result is used directly.
      column.setTitle( newTitle);
      
      column.setShortTitle( newTitle);
   }
   
   
   
   /*
    *=================================================================
    *    -- Column modification and lazy initialization
    *=================================================================
    */
   
   /** 
    * Modifies the existing columns as needed 
    * and lazy initializes the object.
    * @return   the column layout
    */
   synchronized Layout getLayout() {
      // Synchronized, so the layout is created and initColumns runs at most once, even with
      // concurrent callers.
      if ( columns == null) {
         
         columns = columnsSource.createLayout();   
         
         // The row format is set before initColumns, so subclasses work on a fully prepared
         // layout.
         columns.setRowFormat( RowFormats.standard());
         
         //update
         initColumns();
      }      
      return columns;
   }
   
   
   
   /*
    *=================================================================
    *    -- Members
    *=================================================================
    */   
   private final ColumnLayoutSource columnsSource;
   
   /**
    * Package-visible and read without the lock; it is null until getLayout has run.
    */
   Layout columns;
}

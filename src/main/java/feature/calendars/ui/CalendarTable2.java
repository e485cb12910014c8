package feature.calendars.ui;

import feature.calendars.content.CalendarPeriod;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import jcolumn.sort.SortInfo;
import jcolumn.sort.Sortable;
import jcolumn.sort.SortedModel;
import jcolumn.sort.Sorter;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;
import jtable.basic.RowModel;
import jtable.jtsrow.RowTableModel;
import jtable.layout.Striper;

import jutils.StringUtils;

/**
 * A generic representation of a calendar table.
 */
@SuppressWarnings( { "serial" } )
public class CalendarTable2 extends RowTableModel implements Sortable {


  // Shared by every table until setSorter replaces it for one instance.
  private static final Sorter defaultSorter = new Sorter( new CalendarItemComparator() );
  private final TableColumnModel columnModel;
  private CalendarPeriod period;
  private Sorter sorter = defaultSorter;

  public TableColumnModel getColumnModel() {
    return columnModel;
  }

  public CalendarPeriod getPeriod() {
    return this.period;
  }

  public void setPeriod( CalendarPeriod period ) {
    this.period = period;
  }

  // Relies on createModel returning a CalendarSorter as the row model.
  public SortedModel getSortedModel() {
    return (SortedModel) getRowModel();
  }

  public CalendarTable2( ColumnList columns ) {
    super( columns );
    this.columnModel = columns.getColumnModel();
  }

  // Also clears the period, so it must be set again after a reset.
  @Override
  public void resetState() {
    super.resetState();
    this.period = null;
  }

  @Override
  protected RowModel createModel() {
    return new CalendarSorter( this );
  }

  /**
   * Lets the row's decorator render the cell and applies the stripe background.
   */
  @Override
  public void decorateCell( JTable table, Component component, int row, int col, boolean selected, boolean focused ) {
    ( (JComponent) component ).setOpaque( true );
    // The row's decorator renders only cells whose column resolves. The stripe is applied last, so
    // it tints whatever background the decorator set.
    IColumn column = getColumnAt( col, row );
    if ( column != null ) {
      CellDecorator decorator = (CellDecorator) getCellObject( row, col );
      if ( decorator != null ) {
        decorator.renderCell( this, column, component, selected, focused );
      }
    }
    if ( isStriped( row ) ) {
      component.setBackground( Striper.stripeColor( component.getBackground() ) );
    }
  }

  @Override
  public boolean isStriped( int row ) {
    // Stripes rows 0, 2, 4 and so on.
    return ( row % 2 ) == 0;
  }

  // Scans every row and keeps the last match, so with duplicate labels the lowest row wins. Null
  // if none match. Column 0 must hold a CalendarRow.
  public CalendarRow findRow( String title ) {
    CalendarRow result = null;
    for ( int i = 0; i < getRowCount(); i++ ) {
      CalendarRow row = (CalendarRow) getCellObject( i, 0 );
      if ( StringUtils.isEqual( row.getLabel(), title ) ) {
        result = row;
      }
    }
    return result;
  }

  /**
   * Returns the sorter of this table.
   * 
   * @return the sorter
   */
  public Sorter getSorter() {
    return sorter;
  }

  /**
   * Sets the sorter of this table.
   * 
   * @param s
   */
  public void setSorter( Sorter s ) {
    this.sorter = s;
  }

  /**
   * A functional no-op, this method is implemented here exclusively to 
   * satisfy the <code>Sortable</code> interface.
   * 
   * @param index
   * @return the sort information, always <code>null</code>
   */
  public SortInfo getSortInfo( int index ) {
    // no sort information
    return null;
  }

  /**
   * A functional no-op, this method is implemented here exclusively to 
   * satisfy the <code>Sortable</code> interface.
   * 
   * @param index
   * @return always <code>false</code>
   */
  public boolean isSortable( int index ) {
    return false;
  }

}

package feature.calendars.ui;

import feature.calendars.columns.AbstractCalendarColumn;

import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A basic <code>TableCellRenderer</code> constructed only to
 * ensure that alignment settings selected for the header are
 * applied to elements rendered in the associated column.
 */
class AlignedCellRenderer extends DefaultTableCellRenderer {

  /** 
   * Basic constructor for <code>AlignedCellRenderer</code>.
   */
  private AlignedCellRenderer() {
    putClientProperty( "noDistinctFg", Boolean.TRUE );
  }

  AlignedCellRenderer( CalendarPlaceholder marker ) {
    this();
  }

  /** 
   * Returns the specified cell renderer component aligned according
   * to the parent table header dictate.
   * 
   * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
   */
  @Override
  public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean isFocused, int row, int column ) {
    // The default rendering runs first, and then alignment is set from the column definition.
    super.getTableCellRendererComponent( table, value, isSelected, isFocused, row, column );
    // Works only with tables whose model is a CalendarTable2.
    CalendarTable2 canonicalTable = (CalendarTable2) table.getModel();
    List baseColumns = canonicalTable.getColumnList();

    // The view column index is converted to the model index before indexing the model's column list.
    AbstractCalendarColumn col = (AbstractCalendarColumn) baseColumns.get( table.convertColumnIndexToModel( column ) );
    setHorizontalAlignment( col.getAlignment() );

    return this;
  }

}

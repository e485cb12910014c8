package feature.calendars.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * A <code>TableCellRenderer</code> ensuring that the text displayed 
 * in a column header is rendered with the given alignment and reflects
 * rendering policies in the destination table.
 */
class AlignedHeaderRenderer extends DefaultTableCellRenderer {

  private final int alignment;
  private static final int headerPadTop = 3;
  private static final int headerPadLeft = 1;

  /**
   * The alignment is fixed for this renderer's lifetime.
   */
  private AlignedHeaderRenderer( int a ) {
    this.alignment = a;
    setBorder( new EmptyBorder( headerPadTop, headerPadLeft, headerPadTop, headerPadLeft ) );
  }

  AlignedHeaderRenderer( int a, CalendarPlaceholder marker ) {
    this( a );
  }

  @Override
  public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
    // Header colours and font are read on every call, so later header changes are picked up.
    JTableHeader header = table.getTableHeader();
    if ( header != null ) {
      setForeground( header.getForeground() );
      setBackground( header.getBackground() );
      setFont( header.getFont() );
    }
    setHorizontalAlignment( this.alignment );
    // A null value renders as empty text.
    setText( value == null ? "" : value.toString() );
    return this;
  }
}

/*
 * Saves a Swing table's column widths and column order as strings in two maps and puts them back
 * onto a table later. Each column is keyed by its layout id, or by its model index when the model
 * has no layout support, normalized through WindowsSettings and suffixed with :w for width or :o
 * for position. saveLayout reads widths and view positions from the live table; applyLayout first
 * sets preferred widths from saved values or the table's defaults, then reorders columns when the
 * header allows it.
 */
package belvalio;

import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import jtable.basic.BasicTable;
import jtable.layout.LayoutTableModel;

import veldaren.TableDefaults;

import jutils.StringUtils;

import jxmlable.Xmlable;

/**
 * TableConfiguration holds width and column order information.
 */

public class TableConfiguration extends ExtendedConfiguration implements Xmlable{

	private static final long serialVersionUID = 1L;

	private static final int WIDTH_UNKNOWN = -1;

	/**
	 * Both maps start null; initMaps creates them before writes, while applyColumnOrder checks
	 * m_columnOrdinals for null itself.
	 */
	private ColumnWidthsMap m_columnWidths;
	private ColumnOrdinalsMap m_columnOrdinals;
	
	public void setColumnWidths(ColumnWidthsMap columnWidths) {
		m_columnWidths = columnWidths;
	}

	public void setColumnOrdinals(ColumnOrdinalsMap columnOrdinals) {
		m_columnOrdinals = columnOrdinals;
	}

	public void applyLayout( BasicTable table) {
		applyColumnWidths( table);
		applyColumnOrder( table);
	}
	
	public void saveLayout( BasicTable table) {
		initMaps();
		for (int columnIndex = 0; columnIndex < table.getModel().getColumnCount(); columnIndex++) {
			int viewIndex = table.convertColumnIndexToView( columnIndex);
			// Columns not in the view give -1 and are skipped, so entries saved for them earlier
			// stay in the maps, which are never cleared.
			if (viewIndex < 0) continue;

			TableColumn column = table.getColumnModel().getColumn( viewIndex);
			
			String key = columnSettingKey( getColumnId( table.getModel(), columnIndex));
			m_columnWidths.put( widthKey( key), column.getWidth()  + "");
			
			// Positions are recorded only when the header allows reordering, matching
			// applyColumnOrder, which does nothing otherwise.
			if (table.getTableHeader().getReorderingAllowed()) {
				m_columnOrdinals.put( ordinalKey( key), viewIndex  + "");
			}
		}
	}

	private void applyColumnWidths( BasicTable table) {

		for ( int i = 0; i < table.getModel().getColumnCount(); i++) {
			int viewIndex = table.convertColumnIndexToView( i);
			if (viewIndex < 0) continue;
			applyColumnWidth( table.getColumnModel().getColumn( viewIndex),
			    				widthKey( columnSettingKey( getColumnId( table.getModel(), i))),
			    				getDefaultWidth( i, table.defaultColumnWidths()));
		}
	}

	private void applyColumnOrder( BasicTable table) {
	    if( !table.getTableHeader().getReorderingAllowed()) return;
	    
        String[] columnNames = new String[table.getColumnCount()];
        int[] columnOrdinals = new int[table.getColumnCount()];

        for ( int i = 0; i < table.getColumnCount(); i++) {
           String settingName = ordinalKey( columnSettingKey( getColumnId( table.getModel(), i)));

            // A column with no saved position, or one that does not parse, gets 0; moveColumns
            // places only the first column with a given position, so such columns compete for the
            // first slot.
            columnOrdinals[i] = 0;
            columnNames[i] = table.getModel().getColumnName( i);
            if (m_columnOrdinals != null) {
                if (m_columnOrdinals.containsKey( settingName)) {
                    try {
                        columnOrdinals[i] = Integer.parseInt( (String)m_columnOrdinals.get( settingName)) ;
                    } catch( Exception e) {
                        StringUtils.logError( e);
                    }
                }
           }
        }
	        	    
	    moveColumns( table, columnOrdinals, columnNames);	    
	}

    // Moves each column to the position stored for it.
    private void moveColumns( BasicTable table, int[] columnOrdinals, String[] columnNames)
    {
        int nColumns = table.getColumnModel().getColumnCount();
        
        // Slots are filled left to right: for slot i the first column whose stored position is i
        // is found by name and moved there, which shifts only columns at i and after. E.g. names
        // A, B, C with positions 2, 0, 1 in view order A, B, C: slot 0 moves B to give B, A, C,
        // slot 1 moves C to give B, C, A, and slot 2 finds A already in place.
        for( int i = 0; i < columnOrdinals.length; i++) {
	        for( int k = 0; k < columnOrdinals.length; k++) {
	            if( i != columnOrdinals[k]) continue;
	            
	            for( int j = 0; j < nColumns; j++) {
	                // Matching is by header name, so with duplicate names the first view column of
	                // that name is the one moved.
	                if( !columnNames[k].equals( table.getColumnName( j))) continue;
	                
	                if( j != i) {
	                    table.getColumnModel().moveColumn( j, i);
	                }
	                break;
	            }
	            break;
	        }
	    }
	}

	private void applyColumnWidth( TableColumn column, String key, int defaultWidth) {
		initMaps();
		int width = WIDTH_UNKNOWN;
		
		if (m_columnWidths.containsKey( key)) {
			try {
				width = Integer.parseInt( (String)m_columnWidths.get( key)) ;
			} catch( Exception e) {
				StringUtils.logError( e);
			}
		}
		// A missing or unparsable saved width falls back to the default, and if that is also -1
		// the column's preferred width is left unchanged.
		if (width == WIDTH_UNKNOWN) {
			width = defaultWidth;
		}
		if (width != WIDTH_UNKNOWN) {
			column.setPreferredWidth( width);
		}
	}

	private int getDefaultWidth( int i, int[] widths) {
		// NO_WIDTHS is compared by reference, so only that exact array counts as having no
		// defaults; indexes outside the array also give -1.
		if ((null == widths) || (TableDefaults.NO_WIDTHS == widths)) {
			return WIDTH_UNKNOWN;
		}
		if (i < 0) {
			return WIDTH_UNKNOWN;
		}

		if ( i < widths.length) {
			return widths[i];
		} 
		return WIDTH_UNKNOWN;
	}
	
	private static String widthKey( String key) {
		return key + ":w";
	}

	private static String ordinalKey( String key) {
		return key + ":o";
	}

	private static String columnSettingKey( String s) {
		return WindowsSettings.normalizeKey( "column_" + s.trim());
	}
	
	// Models without layout support fall back to the column index.
	private String getColumnId( TableModel model, int i) { 
	    // A plain model uses the index as id, e.g. column 3 becomes column_3 before normalization,
	    // so the saved values follow the column position rather than the column.
	    if( !( model instanceof LayoutTableModel)) return "" + i; 
	    return ( ( LayoutTableModel)model).getColumnId( i); 
	}
    
	private void initMaps() {
		if (null == m_columnWidths) m_columnWidths = new ColumnWidthsMap();
		if (null == m_columnOrdinals) m_columnOrdinals = new ColumnOrdinalsMap();
	}
	
   public String getConfigName() {
        return "TableConfiguration"; 
    }
}

/*
 * Starts editing the table cell at the page's labelled row and last-index column, then queues a
 * focus request for the editor if it does not already own focus.
 */
package portfolio;

import java.awt.Component;

import jclient.TablePage;

import jtable.row.RowModel;

import jutils.StringUtils;

class EditorFocusTask implements Runnable {
    final TablePage table;
    final PortfolioPageAction page;

    EditorFocusTask( PortfolioPageAction portfolioPageAction, TablePage tablePage ) {
        page = portfolioPageAction;
        table = tablePage;
    }

    public void run() {
        RowModel tt = (RowModel) table.getRowModel();
        int r = tt.indexOf( tt.findRow( PortfolioPageAction.getLabel( page ) ) );
        int c = table.getLayout().getColumnOrder().indexOf( PortfolioPageAction.getLastIndex( page ) );
        // Either lookup gives -1 when the row or column is absent, and then nothing is edited; the
        // row index is shifted by the page's first index.
        if( r >= 0 && c >= 0 ) {
            table.getTable().editCellAt( r + PortfolioPageAction.getFirstIndex( page ), c );
            Component editor = table.getTable().getEditorComponent();
            if( editor != null && !editor.isFocusOwner() ) {
                StringUtils.invokeLater( new FocusTask( this, editor ) );
            }
        }
    }
}

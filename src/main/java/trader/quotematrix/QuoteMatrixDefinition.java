/*
 * Layout definition for the quote matrix table: its layouts are reported as neither user
 * modifiable nor sharable, default layouts auto-resize and use the matrix row height, and new
 * layouts and default columns get the matrix foreground and background colours. The default column
 * set holds only the quote matrix column type, while the standard and extra sets are emptied.
 * Layouts are built as QuoteMatrixLayout, and arLayout() comes from the session settings.
 */
package trader.quotematrix;

import jcolumn.ArLayout;
import jcolumn.Column;
import jcolumn.ColumnTypes;
import jcolumn.Columns;
import jcolumn.Layout;
import jcolumn.LayoutDefinition;

import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

public final class QuoteMatrixDefinition extends LayoutDefinition {
    public QuoteMatrixDefinition(String name, int[] dynamicStringPatternIndexes, int[] dynamicStringIDs) {
        super(name, dynamicStringPatternIndexes, dynamicStringIDs);
    }

    @Override
    public boolean isUserModifiable() {
        return false;
    }

    @Override
    public boolean isSharable() {
        return false;
    }

    @Override
    public Layout createDefaultLayout() {
        // The base default layout is adjusted in place rather than replaced.
        Layout layout = super.createDefaultLayout();
        layout.setAutoResize(true);
        layout.setRowHeight(QuoteMatrixColumn.DEFAULT_ROW_HEIGHT);
        return layout;
    }

    @Override
    public Layout createLayout() {
        Layout layout = super.createLayout();
        layout.setForeground(QuoteMatrixColumn.DEFAULT_FOREGROUND);
        layout.setBackground(QuoteMatrixColumn.DEFAULT_BACKGROUND);

        // Colours are set on the layout first and then on each of its columns.
        setupColumns(layout.getColumnList());

        return layout;
    }

    @Override
    protected Layout newLayout(String name) {
        // The name argument is ignored; the layout always takes this definition's own name.
        return new QuoteMatrixLayout(getName());
    }

    @Override
    public void fillDefaultColumns(Columns columns) {
        columns.addColumn(ColumnTypes.QUOTE_MATRIX);

        setupColumns(columns);
    }

    @Override
    public void fillStandardColumns(Columns columns) {
        // Emptied instead of filled, so callers get no standard columns.
        columns.clear();
    }

    @Override
    public void fillExtraColumns(Columns columns) {
        columns.clear();
    }

    @Override
    protected ArLayout arLayout() {
        return getSettings().getQuoteMatrixArLayout();
    }

    /**
     * Sets the default colours column by column; with SortType.flag set the loop stops after the
     * first column.
     */
    private void setupColumns(Columns columns) {
        for (Column column : (Iterable<Column>) columns) {
            column.setForeground(QuoteMatrixColumn.DEFAULT_FOREGROUND);
            column.setBackground(QuoteMatrixColumn.DEFAULT_BACKGROUND);
            if (SortType.flag) {
                break;
            }
        }
    }
}

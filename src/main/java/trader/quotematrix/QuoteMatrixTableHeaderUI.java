/*
 * Paints the quote matrix table header. It uses the header component's own font when a header is
 * attached, a matrix-specific renderer pane and the theme's header background. Static helpers give
 * package classes access to the header, the index of the column being dragged and whether a drag
 * is in progress.
 */
package trader.quotematrix;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.CellRendererPane;
import javax.swing.table.JTableHeader;

import veldaren.plaf.JtsTableHeaderUI;
import veldaren.plaf.ThemeProvider;

public class QuoteMatrixTableHeaderUI extends JtsTableHeaderUI {
    @Override
    protected Font getHeaderFont() {
        // Without an attached header, the base font is used.
        if(this.header != null) {
            return header.getFont();
        }
        return super.getHeaderFont();
    }

    @Override
    protected CellRendererPane createRendererPane() {
        return new QuoteMatrixHeaderPainter(this);
    }

    @Override
    public void paintCell(Component component, Graphics graphics, int x, int y, int width, int height) {
        super.paintCell(component, graphics, x, y, width, height);
        // A null component is skipped after the base paint. Any other component gets the theme
        // header background, set after the base class has painted the cell.
        if(component == null) return;
        component.setBackground(ThemeProvider.getInstance().getHeaderBackground());
    }

    /**
     * Each header helper here and below returns the same getHeader() result. Only the name shows
     * which painting step uses it.
     */
    static JTableHeader tableHeaderForPaint(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static JTableHeader headerForPaint(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    /**
     * Returns getDraggedColumn(), the index of the column being dragged, and not a sort setting.
     */
    static int sortColumnForPaint(QuoteMatrixTableHeaderUI ui) {
        return ui.getDraggedColumn();
    }

    /**
     * Returns isDragging(), which is true while a column drag is in progress.
     */
    static boolean sortColumnOverlapsForPaint(QuoteMatrixTableHeaderUI ui) {
        return ui.isDragging();
    }

    static JTableHeader tableHeaderForBorder(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static int sortColumnForBorder(QuoteMatrixTableHeaderUI ui) {
        return ui.getDraggedColumn();
    }

    static boolean sortColumnOverlapsForBorder(QuoteMatrixTableHeaderUI ui) {
        return ui.isDragging();
    }

    static JTableHeader headerForBorder(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static JTableHeader tableHeaderForSortColumn(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static JTableHeader headerForSortColumn(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static JTableHeader tableHeaderForNeighbor(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static JTableHeader headerForNeighbor(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }
}

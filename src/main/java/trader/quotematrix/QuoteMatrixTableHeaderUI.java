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
        // The header's own font is used once a header is installed, so header font changes take
        // effect. Without a header the default font applies.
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
        // The renderer is painted first and only then reset to the theme header background, so the
        // next cell starts from that color rather than from one left by the previous cell.
        super.paintCell(component, graphics, x, y, width, height);
        if(component == null) return;
        component.setBackground(ThemeProvider.getInstance().getHeaderBackground());
    }

    /**
     * These accessors serve other classes in this package. Several return the same header, dragged
     * column or dragging state under different names.
     */
    static JTableHeader _access$000(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static JTableHeader _access$100(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static int _access$200(QuoteMatrixTableHeaderUI ui) {
        return ui.getDraggedColumn();
    }

    static boolean _access$300(QuoteMatrixTableHeaderUI ui) {
        return ui.isDragging();
    }

    static JTableHeader _access$400(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static int _access$500(QuoteMatrixTableHeaderUI ui) {
        return ui.getDraggedColumn();
    }

    static boolean _access$600(QuoteMatrixTableHeaderUI ui) {
        return ui.isDragging();
    }

    static JTableHeader _access$700(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static JTableHeader _access$800(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static JTableHeader _access$900(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static JTableHeader _access$1000(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }

    static JTableHeader _access$1100(QuoteMatrixTableHeaderUI ui) {
        return ui.getHeader();
    }
}

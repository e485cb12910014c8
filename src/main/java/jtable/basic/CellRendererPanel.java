/*
 * A transparent JPanel base for cell renderers that turns repaint calls and the shown
 * firePropertyChange overloads into no-ops, since a table only stamps renderer components when it
 * paints them.
 */
package jtable.basic;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;

/**
 * Avoid repaint overhead when associated with renderer in a table column
 */
public abstract class CellRendererPanel
    extends JPanel
    implements TableCellRenderer
{
    public CellRendererPanel() {
        setOpaque( false);
        setName("Table.cellRenderer");
    }

    @Override
    public void repaint(long tm, int x, int y, int width, int height) {}

    @Override
    public void repaint(Rectangle r) {}

    @Override
    public void repaint() {}

    @Override
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {}

    @Override
    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}
}

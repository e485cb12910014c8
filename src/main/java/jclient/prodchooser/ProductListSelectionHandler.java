package jclient.prodchooser;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A click on an entry of the selected list takes it out of the selection. The click counts only
 * where the mouse was pressed on the entry itself, not in the empty space below the list, which
 * also selects the last row.
 */
class ProductListSelectionHandler implements ListSelectionListener
{
    final ProductList list;

    ProductListSelectionHandler(ProductList list)
    {
        this.list = list;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        int index = list.getSelectedIndex();
        if (e.getValueIsAdjusting() || index < 0)
        {
            return;
        }
        Object node = list.getModel().getElementAt(index);
        Point press = ProductList.getPressPoint(list);
        Rectangle cell = list.getCellBounds(index, index);
        // The selection is cleared with this handler detached, so clearing does not come back here.
        list.removeListSelectionListener(this);
        list.clearSelection();
        list.addListSelectionListener(this);
        if (node instanceof ProductTreeNode && press != null && cell != null && cell.contains(press))
        {
            ProductList.toggleNode(list, (ProductTreeNode) node);
        }
    }
}

package jclient.prodchooser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * captures mouse press actions on the product list
 * 
 * 
 */
class ChooserMouseAdapter extends MouseAdapter
{
    /**
     * back pointer
     */
    final ProductList chooser;


    /**
     * constructor
     * 
     * @param chooser back pointer
     */
    ChooserMouseAdapter(ProductList chooser)
    {
        this.chooser = chooser;
    }


    /**
     * Only the press location is recorded on the owning list; other mouse events keep
     * MouseAdapter's empty defaults.
     */
    public void mousePressed(MouseEvent e)
    {
        ProductList.setPressPoint(chooser, e.getPoint());
    }
}

package jclient.prodchooser;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Adapter for cancel type actions on the main product
 *  selection dialog
 * 
 * 
 */
class ChooserWindowAdapter extends WindowAdapter
{
    /**
     * back pointer for context
     */
    final ProductChooserDialog chooser;


    /**
     * constructor
     * 
     * @param chooser back pointer for context
     */
    ChooserWindowAdapter(ProductChooserDialog chooser)
    {
        this.chooser = chooser;
    }


    /**
     * Closing the window from its frame just disposes the dialog; no cancel task is started from
     * here.
     */
    public void windowClosing(WindowEvent e)
    {
        chooser.dispose();
    }
}

package jclient.prodchooser;

import java.awt.event.ActionEvent;

import trader.action.TaggedAction;
import trader.common.tag.Tag;

/**
 * action that triggers the dialog's cancel handling
 * 
 * 
 */
class RefreshAction extends TaggedAction
{

    /**
     * back pointer for context
     */
    final ProductChooserDialog chooser;


    /**
     * constructor
     * 
     * @param dialog back pointer for context
     * @param cfg the action's user presentation settings
     */
    RefreshAction(ProductChooserDialog dialog, Tag cfg)
    {
        super(cfg);
        this.chooser = dialog;
    }


    public void perform(ActionEvent e)
    {
        // Performing this action runs the dialog's cancel handling through triggerCancel; nothing
        // in this class refreshes any data.
        ProductChooserDialog.triggerCancel(chooser);
    }
}

package jclient.prodchooser;

import java.awt.event.ActionEvent;

import trader.action.TaggedAction;
import trader.common.tag.Tag;

/**
 * action that triggers the dialog's OK handling
 * 
 * 
 */
class ResetAction extends TaggedAction
{
    /**
     * back pointer for context
     */
    final ProductChooserDialog chooser;


    /**
     * constructor
     * 
     * @param chooser back pointer for context
     * @param tag the action's user presentation settings
     */
    ResetAction(ProductChooserDialog chooser, Tag tag)
    {
        super(tag);
        this.chooser = chooser;
    }


    /**
     * Performing this action runs the dialog's OK handling through triggerOk; nothing in this
     * class resets any state.
     */
    public void perform(ActionEvent e)
    {
        ProductChooserDialog.triggerOk(chooser);
    }
}

/*
 * Action that the checkbox maps to the "pressed" key. It takes keyboard focus first and then moves
 * the tri-state model to its next state.
 */
package feature.selector;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class FocusAction extends AbstractAction
{
	final TristateFeatureCheckBox owner; 

    FocusAction(TristateFeatureCheckBox tristatefeaturecheckbox)
    {
        super();
        owner = tristatefeaturecheckbox;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        owner.grabFocus();
        // The state advances on press. The checkbox maps "released" to null, so the release does
        // nothing more.
        TristateButtonModel.nextState(TristateFeatureCheckBox.modelOf(owner));
    }
}

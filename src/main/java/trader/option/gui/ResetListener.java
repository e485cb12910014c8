/*
 * Forwards every action event, whatever its source or command, to the static ResetTarget.reset for
 * its owner.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener
    implements ActionListener
{
    ResetListener(ResetTarget owner) {
        super();
        this.owner = owner;
    }
    
    final ResetTarget owner;

    public void actionPerformed(ActionEvent event)
    {
        ResetTarget.reset(owner);
    }
}

/*
 * On each action event, passes the target panel's toggle-button selected state to
 * TogglePanel.setToggled.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener implements ActionListener {
    final TogglePanel target;
    
    ToggleActionListener( TogglePanel target ) {
        this.target = target;
    }
    
    public void actionPerformed( ActionEvent e ) {
        TogglePanel.setToggled(target, TogglePanel.getToggleButton( target ).isSelected());
    }
}

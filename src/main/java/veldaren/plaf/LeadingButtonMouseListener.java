package veldaren.plaf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import trader.common.GroupSelectable;

/**
 * A press on the leading (group) button of the title bar opens its group menu below it.
 */
class LeadingButtonMouseListener extends MouseAdapter {
    final BladeTitleBar owner;
    final GroupSelectable button;

    LeadingButtonMouseListener(BladeTitleBar owner, GroupSelectable button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e) && this.button.isEnabled()) {
            this.button.showMenu(this.button, 0, this.button.getHeight());
        }
    }
}

package veldaren.plaf;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs when the click timer of the title bar expires: a single click on the window icon, not
 * followed by a second one, opens the window menu below the icon.
 */
class ClickListener implements ActionListener {
    final BladeTitleBar owner;

    ClickListener(BladeTitleBar owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        javax.swing.JLabel icon = BladeTitleBar.getIconLabel(this.owner);
        if (icon != null && icon.isShowing()) {
            BladeTitleBar.showPopupMenuFor(this.owner, icon.getX(), icon.getY() + icon.getHeight());
        }
    }
}

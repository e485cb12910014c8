package veldaren.plaf;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the push button of the title bar: its state and icon change, so the bar is laid out
 * and painted again.
 */
class ButtonActionListener implements ActionListener {
    final BladeTitleBar owner;

    ButtonActionListener(BladeTitleBar owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        this.owner.revalidate();
        this.owner.repaint();
    }
}

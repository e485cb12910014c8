/*
 * Submits the owning FormPanel when the Enter key is released; every other key is ignored.
 */
package app.portfolio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyListener extends KeyAdapter {
    final FormPanel owner;

    @Override
    public void keyReleased(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            FormPanel.submit(this.owner);
        }
    }

    EnterKeyListener(FormPanel owner) {
        this.owner = owner;
    }
}

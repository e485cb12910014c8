package pelbetec.privatehk;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Adapter invoked when user clicks on the close cross icon at the top
 * right corner of the dialog.
 */
class WindowCloseListener extends WindowAdapter {

    final ItemDialog frame;

    WindowCloseListener(ItemDialog frame) {
        this.frame = frame;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // Closing by the window cross counts as a cancel, like the close button.
        ItemDialog.setCancelled(this.frame, true);
    }
}

package veldaren.plaf;

import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/**
 * Focus manager that notes when the user closes an open combo drop-down with Enter, Tab or Escape,
 * so that the combo's editor can tell that close from focus moving into the drop-down.
 */
public class ContractFocusManager extends DefaultKeyboardFocusManager {
    private boolean popupCloseRequested;

    public boolean isPopupCloseRequested() {
        return popupCloseRequested;
    }

    public void setPopupCloseRequested(boolean requested) {
        popupCloseRequested = requested;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        if (e.getID() == KeyEvent.KEY_PRESSED) {
            int key = e.getKeyCode();
            if (key == KeyEvent.VK_ENTER || key == KeyEvent.VK_TAB || key == KeyEvent.VK_ESCAPE) {
                Component c = e.getComponent();
                JComboBox combo = c instanceof JComboBox ? (JComboBox) c
                        : (JComboBox) SwingUtilities.getAncestorOfClass(JComboBox.class, c);
                if (combo != null && combo.isPopupVisible()) {
                    popupCloseRequested = true;
                }
            }
        }
        return super.dispatchKeyEvent(e);
    }
}

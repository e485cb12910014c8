package trader.common.hotkey;

import java.awt.Component;

/**
 * Carries out hotkey requests for one window.
 */
public interface HotkeyHandler {
    /**
     * Shows the hotkey popup for the source component.
     */
    void showPopup(Component source);
}

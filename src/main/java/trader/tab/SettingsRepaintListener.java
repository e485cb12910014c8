/*
 * Settings listener that repaints the tab's current panel on each settings change. Tabable
 * registers it when constructed and removes it in onFrameChange.
 */
package trader.tab;

import java.awt.Component;

import belvalio.event.SettingsListener;

class SettingsRepaintListener implements SettingsListener {
    final Tabable tab;
    SettingsRepaintListener(Tabable tab) {
        this.tab = tab;
    }

    public void onSettingsChanged() {
        PermissionCheckTask task = tab.getCurrentPanel();
        // A panel that is not an AWT Component, including a null panel, is skipped.
        if( ( task instanceof Component ) )
            ((Component)task).repaint();
    }
}

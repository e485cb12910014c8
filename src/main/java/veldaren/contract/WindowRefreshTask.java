package veldaren.contract;

import javax.swing.SwingUtilities;

import jclient.RealtimeTick;
import jclient.RecordListener;

/**
 * Listens to a contract offered by the combo box: new data of the contract repaints the combo,
 * whose label is formatted again as it paints.
 */
class WindowRefreshTask implements RecordListener, Runnable {
    final ContractComboBox combo;

    WindowRefreshTask(ContractComboBox combo) {
        this.combo = combo;
    }

    public void onRealtimeData(RealtimeTick event) {
        SwingUtilities.invokeLater(this);
    }

    public void run() {
        this.combo.repaint();
    }
}

/*
 * Runnable that flips the halted flag on the holder of one session record, logs the conid with the
 * new value and then fires a change notification on the holder.
 */
package pelbetec.privatehk;

import jclient.Record;
import jclient.RecordHolder;

/**
 * Halts simulation or unhalts respectively...
 */
class HaltToggleTask implements Runnable {

    final Record session;
    final SimulationMgrHalt manager;

    HaltToggleTask(SimulationMgrHalt manager, Record session) {
        this.manager = manager;
        this.session = session;
    }

    @Override
    public void run() {
        boolean result = false;
        RecordHolder rcd = session.getHolder();
        if (rcd.isHalted()) {
            result = true;
        }
        if (!PrivateHotkeyAction.active) {
            // Example: a holder that is currently halted (true) becomes false, and one that is not
            // halted becomes true.
            result = !result; // toggles the halted state
        }
        rcd.setHalted(result);
        manager.getLog().log("HALTED conid=" + session.getConid() + " new value=" + rcd.isHalted());
        // The change is fired after the flag is set, so listeners see the new value.
        rcd.fireChanged();
    }
}

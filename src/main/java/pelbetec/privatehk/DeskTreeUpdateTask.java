/*
 * Timer task that sends the manager's desk tree FIX message through the shared client session,
 * logs the send and bumps the manager's counter. Once the counter reaches three, it cancels and
 * clears the manager's timer and sets the manager state to 1, ending the repeats.
 */
package pelbetec.privatehk;

import jfix.FixMessage;

/**
 * Sends one desk tree update and stops the updates after the third one.
 */
class DeskTreeUpdateTask implements Runnable {

    final SimulationMgrDeskTree manager;

    DeskTreeUpdateTask(SimulationMgrDeskTree manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        SimulationMgrDeskTree.getClient().getSession().getSender().send(new FixMessage(SimulationMgrDeskTree.getMessage(this.manager)));
        this.manager.getLog().log("Desk Tree update sent!");
        // The counter is incremented after the send, so the third run reads c == 3 and stops the
        // timer.
        SimulationMgrDeskTree.incrementCount(this.manager);
        int c = SimulationMgrDeskTree.getCount(this.manager);
        boolean result = PrivateHotkeyAction.active;

        if (!result) {
            // Runs one and two return here, leaving the timer scheduled for the next run.
            if (c < 3) {
                return;
            }

            SimulationMgrDeskTree.getTimer(this.manager).cancel(); // cancels the timer
            // The timer field is nulled after cancel, so the manager keeps no reference to a
            // finished timer.
            SimulationMgrDeskTree.setTimer(this.manager, null);
            SimulationMgrDeskTree.setState(this.manager, 1);
        }
        this.manager.getLog().log("Desk Tree updates stopped!");
    }

}

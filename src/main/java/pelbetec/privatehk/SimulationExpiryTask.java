/*
 * Runnable fired when a simulation's time runs out: it writes an expiry message to the manager's
 * log, then stops the task with the given id on the scanner timer.
 */
package pelbetec.privatehk;

import scanner.ScannerTimer;

/**
 * Finishes the simulation when its time has expired.
 */
class SimulationExpiryTask implements Runnable {

    final SimulationMgrExpiry manager;
    final ScannerTimer timer;
    final int taskId;

    SimulationExpiryTask(SimulationMgrExpiry manager, ScannerTimer timer, int taskId) {
        this.manager = manager;
        this.timer = timer;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        this.manager.getLog().log("Time expired, your simulation has finished.");
        // The message is logged before the stop, so it is written even if stopping the task
        // throws.
        this.timer.stop(this.taskId);
    }
}

package pelbetec.privatehk;

import scanner.ScannerTimer;
import twslaunch.jutils.LogWriter;
import twslaunch.jutils.MessageOutput;

/**
 * Runs a simulation step every period until the simulation's time expires.
 */
class SimulationMgrExpiry {
    private final LogWriter log;
    private final ScannerTimer timer = new ScannerTimer();

    SimulationMgrExpiry(MessageOutput output) {
        log = LogWriter.to(output);
    }

    LogWriter getLog() {
        return log;
    }

    /** Runs the step every period (ms) for the time (ms); returns the step's task id. */
    int start(Runnable step, long period, long time) {
        int id = timer.start(step, 0, period);
        timer.start(new SimulationExpiryTask(this, timer, id), time, 0);
        return id;
    }

}

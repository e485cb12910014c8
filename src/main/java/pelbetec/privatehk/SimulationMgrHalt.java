package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import jclient.Record;
import twslaunch.jutils.LogWriter;
import twslaunch.jutils.MessageOutput;

/**
 * Halts trading in a contract, or resumes it, on the event thread.
 */
class SimulationMgrHalt {
    private final LogWriter log;

    SimulationMgrHalt(MessageOutput output) {
        log = LogWriter.to(output);
    }

    LogWriter getLog() {
        return log;
    }

    void toggle(Record record) {
        SwingUtilities.invokeLater(new HaltToggleTask(this, record));
    }
}

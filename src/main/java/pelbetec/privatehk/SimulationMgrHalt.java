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

    SimulationMgrHalt(final MessageOutput output) {
        log = new LogWriter(null) {
            public void log(String line) { output.write(line); }
        };
    }

    LogWriter getLog() {
        return log;
    }

    void toggle(Record record) {
        SwingUtilities.invokeLater(new HaltToggleTask(this, record));
    }
}

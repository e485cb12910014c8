package pelbetec.privatehk;

import java.awt.Component;
import java.util.function.Consumer;

import jclient.ClientConfig;
import jclient.Record;
import jutils.StringUtils;
import pelbetec.HotkeyException;
import trader.common.data.RecordRef;
import twslaunch.jutils.MessageOutput;

/**
 * A test action of the simulation console: it runs with the console's parameter line and writes
 * to the console's log (and the program's log). Failures are written there too.
 */
abstract class SimulationAction extends PrivateHotkeyAction {
    private final SimulationMgr manager;
    private final MessageOutput output;

    SimulationAction(SimulationMgr manager, String description) {
        super(description);
        this.manager = manager;
        this.output = new MessageOutput() {
            public void write(String message) {
                StringUtils.log("simulation: " + message);
                SimulationDialog dialog = SimulationMgr.getDialog(SimulationAction.this.manager);
                if (dialog != null)
                    javax.swing.SwingUtilities.invokeLater(() -> dialog.getLog().onMessage(message));
            }
        };
    }

    SimulationMgr getManager() { return manager; }

    public MessageOutput getOutput() { return output; }

    /** The console's parameter line ("" without the console). */
    String getParams() {
        SimulationDialog dialog = SimulationMgr.getDialog(manager);
        return dialog == null ? "" : SimulationDialog.getTextField(dialog).getText().trim();
    }

    @Override
    public void performAction(ClientConfig config, Component source) throws HotkeyException {
        try {
            simulate(config, getParams());
        } catch (Exception e) {
            StringUtils.logException(e);
            output.write(getDescription() + " failed: " + e);
        }
    }

    /** Runs the action with the parameter line; an action whose part of the program is not in this build says so. */
    void simulate(ClientConfig config, String params) throws Exception {
        output.write("Not available in this build: " + getDescription());
    }

    /** The contract of the active page's selected row; null (with a prompt written) when there is none. */
    Record selectedRecord() {
        RecordRef ref = new RecordRef();
        SimulationMgr.copyTicker(manager, output, ref);
        return ref.getRecord();
    }

    /** Runs the task on the contract of the active page's selected row after the delay in ms (at once when 0); none without a row. */
    void onSelected(int delay, Consumer<Record> task) {
        Record r = selectedRecord();
        if (r == null)
            return;
        if (delay == 0)
            task.accept(r);
        else {
            javax.swing.Timer t = new javax.swing.Timer(delay, e -> task.accept(r));
            t.setRepeats(false);
            t.start();
        }
    }

    @Override
    public String toString() {
        return getDescription();
    }
}

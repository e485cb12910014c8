package pelbetec.privatehk;

import java.awt.Component;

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

    /** Runs the action with the parameter line. */
    abstract void simulate(ClientConfig config, String params) throws Exception;

    /** The contract of the active page's selected row; null (with a prompt written) when there is none. */
    Record selectedRecord() {
        RecordRef ref = new RecordRef();
        SimulationMgr.copyTicker(manager, output, ref);
        return ref.getRecord();
    }

    /** For actions whose part of the program is not in this build: says so. */
    void unavailable() {
        output.write("Not available in this build: " + getDescription());
    }


    @Override
    public String toString() {
        return getDescription();
    }
}

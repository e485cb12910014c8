package pelbetec.privatehk;

import jfix.PermissionNode;

/**
 * Runs the console's actions for its dialog, and applies simulated permission answers.
 */
class SimulationController {
    private final SimulationMgr manager;

    SimulationController(SimulationMgr manager) {
        this.manager = manager;
    }

    /** Runs the action with the dialog's parameter line; its output goes to the dialog's log. */
    void run(PrivateHotkeyAction action) {
        action.run(jclient.ClientConfig.getInstance(), SimulationMgr.getParentComponent(manager));
    }

    /** The permission tree loses market data for the symbol (at the exchange). */
    static void simulateNoDataPermissions(PermissionNode[] details, String symbol, String exchange) {
        SimulationMgr.updatePermissions(details, symbol, exchange);
    }
}

package pelbetec.privatehk;

/**
 * "Slowdown Shutdown process": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$29 extends SimulationAction {
    SimulationMgr$29(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

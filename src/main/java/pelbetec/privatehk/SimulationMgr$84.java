package pelbetec.privatehk;

/**
 * "Display New Features Dialog": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$84 extends SimulationAction {
    SimulationMgr$84(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

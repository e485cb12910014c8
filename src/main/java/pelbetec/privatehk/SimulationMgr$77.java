package pelbetec.privatehk;

/**
 * "Dump layouts collection": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$77 extends SimulationAction {
    SimulationMgr$77(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

package pelbetec.privatehk;

/**
 * "Dump ADVNow tick for selected row": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$3 extends SimulationAction {
    SimulationMgr$3(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

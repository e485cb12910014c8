package pelbetec.privatehk;

/**
 * "Simulate switching from no data to regular": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$40 extends SimulationAction {
    SimulationMgr$40(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

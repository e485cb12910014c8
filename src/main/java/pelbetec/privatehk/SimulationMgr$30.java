package pelbetec.privatehk;

/**
 * "Simulate multiple pop-ups": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$30 extends SimulationAction {
    SimulationMgr$30(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

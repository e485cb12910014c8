package pelbetec.privatehk;

/**
 * "Simulate HTML bulletin. (params=HTML)": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$27 extends SimulationAction {
    SimulationMgr$27(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

package pelbetec.privatehk;

/**
 * "Simulate multiple ask/bid for selected contract in Time&Sales table": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$97 extends SimulationAction {
    SimulationMgr$97(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

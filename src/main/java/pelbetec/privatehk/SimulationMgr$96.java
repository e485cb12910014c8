package pelbetec.privatehk;

/**
 * "Simulate ask/bid for selected contract in Time&Sales table": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$96 extends SimulationAction {
    SimulationMgr$96(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

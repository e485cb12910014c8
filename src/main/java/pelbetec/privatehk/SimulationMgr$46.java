package pelbetec.privatehk;

/**
 * "Simulate Data for BZ 20333": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$46 extends SimulationAction {
    SimulationMgr$46(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

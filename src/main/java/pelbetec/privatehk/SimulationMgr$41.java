package pelbetec.privatehk;

/**
 * "Simulate reject (delayed)": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$41 extends SimulationAction {
    SimulationMgr$41(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

package pelbetec.privatehk;

/**
 * "IB warrant Comp. IV Ratio column(dp 10516)": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$93 extends SimulationAction {
    SimulationMgr$93(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

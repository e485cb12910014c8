package pelbetec.privatehk;

/**
 * "Simulate BBS(Plain) bulletin with following resolution. (params=exchange)": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$26 extends SimulationAction {
    SimulationMgr$26(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

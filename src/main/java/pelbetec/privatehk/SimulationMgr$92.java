package pelbetec.privatehk;

/**
 * "DDE request(bz 22272)": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$92 extends SimulationAction {
    SimulationMgr$92(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

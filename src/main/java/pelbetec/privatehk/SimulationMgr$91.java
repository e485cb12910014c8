package pelbetec.privatehk;

/**
 * "Find EC by conid": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$91 extends SimulationAction {
    SimulationMgr$91(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

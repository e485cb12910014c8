package pelbetec.privatehk;

/**
 * "Open SSO MD subscription page:": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$38 extends SimulationAction {
    SimulationMgr$38(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

package pelbetec.privatehk;

/**
 * "cancel all RFQs": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$55 extends SimulationAction {
    SimulationMgr$55(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

package pelbetec.privatehk;

/**
 * "Simulate RFQ Dealer Response": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$70 extends SimulationAction {
    SimulationMgr$70(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

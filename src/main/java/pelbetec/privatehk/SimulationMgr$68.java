package pelbetec.privatehk;

/**
 * "Simulate Bond RFQ Generic Tick": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$68 extends SimulationAction {
    SimulationMgr$68(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

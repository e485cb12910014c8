package pelbetec.privatehk;

/**
 * "Simulate Odd message sequence for order": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$49 extends SimulationAction {
    SimulationMgr$49(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

package pelbetec.privatehk;

/**
 * "Simulate data for STK quote details": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$6 extends SimulationAction {
    SimulationMgr$6(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

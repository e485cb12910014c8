package pelbetec.privatehk;

/**
 * "Simulate Native Index Price; enter a valid Last Price in params": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$19 extends SimulationAction {
    SimulationMgr$19(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

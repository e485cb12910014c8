package pelbetec.privatehk;

/**
 * "Simulate CTT OrderSize > NBBOSize: case 3": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$73 extends SimulationAction {
    SimulationMgr$73(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

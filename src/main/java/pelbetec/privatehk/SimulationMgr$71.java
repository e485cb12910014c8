package pelbetec.privatehk;

/**
 * "Simulate CTT OrderSize <= TOMSSize and OrderSize <= NBBOSize: case 1": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$71 extends SimulationAction {
    SimulationMgr$71(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

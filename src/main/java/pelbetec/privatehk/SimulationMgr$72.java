package pelbetec.privatehk;

/**
 * "Simulate CTT OrderSize > TOMSSize and OrderSize <= NBBOSize: case 2": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$72 extends SimulationAction {
    SimulationMgr$72(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

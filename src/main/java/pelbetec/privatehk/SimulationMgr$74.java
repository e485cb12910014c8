package pelbetec.privatehk;

/**
 * "Simulate CTT OrderSize > TOMSSize and there is no NBBOSize: case 3.5": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$74 extends SimulationAction {
    SimulationMgr$74(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

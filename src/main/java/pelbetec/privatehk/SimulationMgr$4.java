package pelbetec.privatehk;

/**
 * "Simulate RTHISTVOL - enter double value or \"reset\" and click OK": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$4 extends SimulationAction {
    SimulationMgr$4(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

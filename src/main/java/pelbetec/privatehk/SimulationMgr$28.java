package pelbetec.privatehk;

/**
 * "Toggle TomsBond MUNI Exchange": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$28 extends SimulationAction {
    SimulationMgr$28(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

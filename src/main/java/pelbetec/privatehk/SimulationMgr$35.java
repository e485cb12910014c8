package pelbetec.privatehk;

/**
 * "Simulate delay for response on ComparableBondsReq": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$35 extends SimulationAction {
    SimulationMgr$35(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

package pelbetec.privatehk;

/**
 * "Make ES FUT and IBM EFP contract expiring this month (Future Rollover)": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$31 extends SimulationAction {
    SimulationMgr$31(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

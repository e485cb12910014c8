package pelbetec.privatehk;

/**
 * "Mess up the exchange groups - select combo with allowed Soft Dollars": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$95 extends SimulationAction {
    SimulationMgr$95(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

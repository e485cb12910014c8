package pelbetec.privatehk;

/**
 * "Simulate switching scanner to FROZEN (F) or REGULAR (R) market data. Use F or R as a parameter, also you can add some conids (example: 'F,8341,12129')": Its part of the program is not in this build; it says so.
 */
class SimulationMgr$21 extends SimulationAction {
    SimulationMgr$21(SimulationMgr manager, String description) {
        super(manager, description);
    }
}

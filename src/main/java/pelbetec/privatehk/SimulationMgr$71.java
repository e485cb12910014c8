package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate CTT OrderSize <= TOMSSize and OrderSize <= NBBOSize: case 1": Hands the selected bond the consolidated tape tick (377) of case 1, with a trade of the order size given (100).
 */
class SimulationMgr$71 extends SimulationAction {
    /** Hands the contract a consolidated tape tick (377) of the case (its value and result code) with one trade of the size given (100) at the last price, and writes the tape. */
    static void tape(SimulationAction action, jclient.Record r, double value, String params) {
        new torlerel.CttTorleRelTag(new feature.ctt.BondTypeManager$BondType(0, null)).parseData(377, value,
                payload((int) value, 1, r.getLast(), (int) number(params, 100), System.currentTimeMillis()), r.getHolder(), r.getConid(), jccp.MarketDataType.TOP);
        jclient.record.TradeTape tape = r.getHolder().getTradeTape();
        action.getOutput().write("CTT case " + value + " for " + r + ": tape value " + tape.getValue() + ", " + tape.getEntries().size() + " trades");
    }

    SimulationMgr$71(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> tape(this, r, 1.0, params));
    }
}

package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Simulate RFQ Dealer Response": Hands the selected bond the RFQ tick (384) of a dealer's response. Parameters: PRICE;SIZE (the last price, 100).
 */
class SimulationMgr$70 extends SimulationAction {
    /** Hands the contract an RFQ response tick (status, price, size) through the RFQ tag of the bonds, and writes its RFQ state. */
    static void respond(SimulationAction action, jclient.Record r, int status, double price, int size) {
        new torlerel.RfqTickRespTag(new feature.ctt.BondTypeManager$BondType(0, null)).parseData(384, 0, payload(status, price, size), r.getHolder(), r.getConid(),
                jccp.MarketDataType.TOP);
        jclient.record.RfqState rfq = r.getHolder().getRfqState();
        action.getOutput().write("RFQ of " + r + ": status " + rfq.getStatus() + ", price " + rfq.getPrice() + ", size " + rfq.getSize());
    }

    SimulationMgr$70(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        String[] p = params.split(";");
        onSelected(0, r -> respond(this, r, 2, params.isEmpty() ? r.getLast() : Double.parseDouble(p[0]), p.length > 1 ? Integer.parseInt(p[1].trim()) : 100));
    }
}

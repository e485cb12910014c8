package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate switching to Regular or Frozen data. Use F or R as a parameter to switch the whole table, or FF and RR for switching selected contracts only": Switches the active page's contracts (F, R) or the selected one (FF, RR) to frozen or regular top data at their price.
 */
class SimulationMgr$17 extends SimulationAction {
    SimulationMgr$17(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        String p = params.toUpperCase();
        if (!p.matches("FF?|RR?")) {
            getOutput().write("Use F, R, FF or RR");
            return;
        }
        jccp.MarketDataType type = p.startsWith("F") ? jccp.MarketDataType.FROZEN_TOP : jccp.MarketDataType.TOP;
        java.util.List<Record> records = new java.util.ArrayList<Record>();
        jclient.Page page = config.getPageManager().getActivePage();
        if (p.length() == 2)
            records.add(selectedRecord());
        else
            for (int i = 0; page != null && i < page.getRowCount(); i++)
                records.add(page.getRow(i).getRecord());
        int switched = 0;
        for (Record r : records)
            if (r != null && !Record.isInvalid(r) && r.hasMarketData()) {
                config.getMarketDataDispatcher().publish(new jccp.TopMarketData(r, r.getQuote().getPrice(), type));
                switched++;
            }
        getOutput().write(switched + " contracts switched to " + type);
    }
}

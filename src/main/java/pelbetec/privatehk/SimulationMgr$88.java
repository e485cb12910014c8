package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Query Fundamentals": Asks for a fundamentals report (OVERVIEW, STATEMENTS, ESTIMATES) of the selected contract.
 */
class SimulationMgr$88 extends SimulationAction {
    SimulationMgr$88(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> new SimulationMgrFundamentals(getOutput()).query(r,
                params.isEmpty() ? feature.company.fundamentals.types.ReportType.OVERVIEW : feature.company.fundamentals.types.ReportType.valueOf(params.toUpperCase())));
    }
}

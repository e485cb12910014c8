package pelbetec.privatehk;

import jclient.ClientConfig;

/**
 * "Find EC by conid": Looks up the contract of the id given at the server and writes it.
 */
class SimulationMgr$91 extends SimulationAction {
    SimulationMgr$91(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        config.requestContractDetails(new jclient.ContractRequest(Integer.parseInt(params), "SMART", null, "simulation", new jsecdef.ContractLookupListener() {
            public void onContractsFound(jclient.Record[] contracts) {
                for (jclient.Record c : contracts)
                    getOutput().write("Contract " + c + " " + c.getSecType() + " " + c.getCurrency());
            }

            public void onLookupFailed(String message) {
                getOutput().write("No contract " + params + ": " + message);
            }
        }));
    }
}

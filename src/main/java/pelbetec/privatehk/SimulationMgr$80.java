package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate 'no MD permissions'. In parameters type for instance:DELL;STK;NASDAQ or DELL;FUT;NASDAQ or DELL;FIXED": Takes the market data permission of a symbol away. Parameters: REQUEST_ID;SYMBOL;EXCHANGE.
 */
class SimulationMgr$80 extends SimulationAction {
    SimulationMgr$80(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        getManager().simulateNoDataPermissions(params);
    }
}

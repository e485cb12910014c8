package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Mark all TRANSMITTED basket orders as deactivated": Marks the working orders deactivated on the program's side.
 */
class SimulationMgr$10 extends SimulationAction {
    static ClientConfig getContext() {
        return ClientConfig.getInstance();
    }

    SimulationMgr$10(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        config.getOrderManager().visitOrders(new OrderEventListener(this));
        getOutput().write("Working orders marked as deactivated");
    }
}

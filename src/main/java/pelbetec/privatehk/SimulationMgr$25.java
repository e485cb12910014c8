package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.DeepRecord;
import jclient.ResultCallback;

/**
 * "Simulate obtaining deep data permission": Opens the selected contract's deep data (run again: closes it); writes its first book, or the server's refusal.
 */
class SimulationMgr$25 extends SimulationAction {
    /** The deep data opened here, by contract. */
    private final java.util.Map<jclient.Record, ResultCallback> open = new java.util.HashMap<jclient.Record, ResultCallback>();
    /** The observer waiting for the first book, by contract. */
    private final java.util.Map<jclient.Record, java.util.Observer> observers = new java.util.HashMap<jclient.Record, java.util.Observer>();

    SimulationMgr$25(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        onSelected(0, r -> {
            DeepRecord deep = r.getDeepRecord();
            ResultCallback callback = open.remove(r);
            if (callback != null) {
                deep.onClose(callback);
                deep.deleteObserver(observers.remove(r));
                getOutput().write("Deep data of " + r + " closed");
                return;
            }
            java.util.Observer observer = new java.util.Observer() {
                public void update(java.util.Observable o, Object reason) {
                    if (!deep.getPrimaryBook().isEmpty()) {
                        deep.deleteObserver(this);
                        getOutput().write("Deep data of " + r + ": " + deep.getPrimaryBook());
                    }
                }
            };
            callback = (error, refCon) -> {
                deep.deleteObserver(observer);
                getOutput().write("Deep data of " + r + " refused: " + error);
            };
            open.put(r, callback);
            observers.put(r, observer);
            deep.addObserver(observer);
            deep.onOpen(callback);
        });
    }
}

/*
 * Counts, once a second, how many of the selected contract's bid, ask, last and volume values
 * changed since the previous second, and logs that count until the given number of seconds (10
 * when empty) runs out.
 */
package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Measure market data ticks": Counts the changes of the selected contract's top data each second for the seconds given (10).
 */
class SimulationMgr$9 extends SimulationAction {
    SimulationMgr$9(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        Record r = selectedRecord();
        if (r == null)
            return;
        final jclient.RecordHolder h = r.getHolder();
        // Baseline for the first tick; each run compares against it and then overwrites it, so
        // every count covers one second and ranges from 0 to 4.
        final double[] last = { h.getBid(), h.getAsk(), h.getLast(), h.getVolume() };
        final SimulationMgrExpiry expiry = new SimulationMgrExpiry(getOutput());
        // The step runs every 1000 ms; params "5" sets the expiry task for 5000 ms.
        expiry.start(new Runnable() {
            public void run() {
                double[] now = { h.getBid(), h.getAsk(), h.getLast(), h.getVolume() };
                int changes = 0;
                for (int i = 0; i < now.length; i++)
                    if (now[i] != last[i])
                        changes++;
                System.arraycopy(now, 0, last, 0, now.length);
                expiry.getLog().log(r + ": " + changes + " changes/s");
            }
        }, 1000, 1000L * (params.isEmpty() ? 10 : Integer.parseInt(params)));
    }
}

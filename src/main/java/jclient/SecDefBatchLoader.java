package jclient;

import java.util.ArrayList;
import java.util.List;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import jsecdef.batch.BatchHandler;

import jutils.StringUtils;

/**
 * Loads the security definitions of a batch of contracts and hands them to the batch's handler on
 * the event thread. The definitions come from the contracts the session knows, else from the
 * server.
 */
public class SecDefBatchLoader {

    private final ClientConfig client;

    public SecDefBatchLoader(ClientConfig client) {
        this.client = client;
    }

    /**
     * The contracts the session knows are taken at once; the others are asked from the server, and
     * the handler gets the batch when every answer (or failure) is in.
     */
    public void load(ArConidExchangePair pairs, final BatchHandler handler) {
        final List<Record> found = new ArrayList<>();
        final List<ConidExchangePair> missing = new ArrayList<>();
        for (ConidExchangePair pair : pairs) {
            Record record = client.getContractCache().lookup(pair);
            if (record != null) {
                found.add(record);
            } else {
                missing.add(pair);
            }
        }
        if (missing.isEmpty()) {
            deliver(found, handler);
            return;
        }
        final int[] pending = { missing.size() };
        for (ConidExchangePair pair : missing) {
            client.getContractLoader().requestContract(pair.getConid(), pair.getExchange(), "Batch", new trader.common.data.ContractCallback() {
                public void onContract(Record record) { done(record); }

                public void onError(String reason) {
                    StringUtils.logWarning("batch: no contract for " + pair + ": " + reason);
                    done(null);
                }

                private void done(Record record) {
                    boolean last;
                    synchronized (pending) {
                        if (record != null) {
                            found.add(record);
                        }
                        last = --pending[0] == 0;
                    }
                    if (last) {
                        deliver(found, handler);
                    }
                }
            });
        }
    }

    private static void deliver(List<Record> found, final BatchHandler handler) {
        final Record[] records;
        synchronized (found) {
            records = found.toArray(new Record[found.size()]);
        }
        StringUtils.invokeLater(() -> handler.onRecords(records));
    }
}

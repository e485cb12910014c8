package jclient;

import jfix.ArConidExchangePair;

import jsecdef.batch.BatchHandler;
import jsecdef.batch.BatchListener;

/**
 * Asks for the security definitions of a batch of contracts (through the batch loader); the
 * listener gets the contracts found on the event thread.
 */
public class SecDefBatch {

    private final ClientConfig client;

    public SecDefBatch(ClientConfig client) {
        this.client = client;
    }

    public void request(ArConidExchangePair pairs, final BatchListener listener) {
        client.getSecDefBatchLoader().load(pairs, new BatchHandler() {
            private boolean completed;

            public PendingPageMap getPendingPages() {
                return new PendingPageMap();
            }

            public boolean isCompleted() {
                return completed;
            }

            public void onRecords(Record[] records) {
                completed = true;
                listener.onResolved(records);
            }
        });
    }
}

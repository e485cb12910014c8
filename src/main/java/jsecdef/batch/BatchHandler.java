package jsecdef.batch;

import jclient.PendingPageMap;
import jclient.Record;

/**
 * Waits for the security definitions of a batch of contracts.
 */
public interface BatchHandler {

    /** The rows waiting for a definition, by contract and exchange. */
    PendingPageMap getPendingPages();

    boolean isCompleted();

    /** The definitions found for the batch. */
    void onRecords(Record[] records);
}

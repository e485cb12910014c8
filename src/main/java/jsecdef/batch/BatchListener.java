package jsecdef.batch;

import jclient.Record;

/**
 * Receives the security definitions of a batch of contracts, when all are in.
 */
public interface BatchListener {

    /** The contracts found; those not found are left out. */
    void onResolved(Record[] records);
}

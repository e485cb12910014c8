package jclient;

import java.util.ArrayList;
import java.util.List;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import jsecdef.batch.BatchHandler;

import jutils.StringUtils;

/**
 * Loads the security definitions of a batch of contracts and hands them to the batch's handler on
 * the event thread. The definitions come from the contracts the session knows.
 */
public class SecDefBatchLoader {

    private final ClientConfig client;

    public SecDefBatchLoader(ClientConfig client) {
        this.client = client;
    }

    public void load(ArConidExchangePair pairs, final BatchHandler handler) {
        List<Record> found = new ArrayList<>();
        for (ConidExchangePair pair : pairs) {
            Record record = client.getContractCache().lookup(pair);
            if (record != null) {
                found.add(record);
            }
        }
        final Record[] records = found.toArray(new Record[found.size()]);
        StringUtils.invokeLater(() -> handler.onRecords(records));
    }
}

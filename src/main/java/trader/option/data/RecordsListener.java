package trader.option.data;

import jclient.Record;

/**
 * Told when the option trader's records are replaced.
 */
public interface RecordsListener
{
    void onRecordsChanged(Record[] records);
}

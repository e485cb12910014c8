package trader.option.data;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.Record;

/**
 * The option trader's records (the options it shows), with listeners told of each new set.
 */
public class OptionRecordModel
{
    private volatile Record[] records = new Record[0];
    private final List<RecordsListener> listeners = new CopyOnWriteArrayList<RecordsListener>();

    public Record[] getRecords()
    {
        return records;
    }

    /**
     * Replaces the records (null means none) and tells the listeners.
     */
    public void setRecords(Record[] records)
    {
        this.records = records == null ? new Record[0] : records.clone();
        for (RecordsListener listener : listeners)
            listener.onRecordsChanged(this.records);
    }

    public boolean contains(Record record)
    {
        return Arrays.asList(records).contains(record);
    }

    public OptionSummary getSummary()
    {
        return new OptionSummary(records);
    }

    public void addListener(RecordsListener listener)
    {
        listeners.add(listener);
    }

    public void removeListeners()
    {
        listeners.clear();
    }


    private final OptionFilter filter = new OptionFilter();

    /** Which of the records the views show. */
    public OptionFilter getFilter()
    {
        return filter;
    }
}

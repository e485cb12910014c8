/*
 * Counts a record array once, at construction, into calls, puts and the total; the counts never
 * change afterwards.
 */
package trader.option.data;

import jclient.Record;

/**
 * Counts of the option trader's records: calls, puts and all.
 */
public class OptionSummary
{
    private int calls;
    private int puts;
    private final int total;

    public OptionSummary(Record[] records)
    {
        total = records.length;
        for (Record record : records)
        {
            // Rights other than 'C' or 'P' count only in the total, so rights C, P and X give 1
            // call, 1 put and a total of 3.
            if (record.getRight() == 'C')
                calls++;
            else if (record.getRight() == 'P')
                puts++;
        }
    }

    public int getCalls()
    {
        return calls;
    }

    public int getPuts()
    {
        return puts;
    }

    public int getTotal()
    {
        return total;
    }
}

package trader.option.data;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArraySet;

import jclient.Record;

/**
 * Which options of the chain the option trader shows: those of the chosen expiries (strings) and
 * strikes (numbers); with none chosen of a kind, all of that kind show.
 */
public class OptionFilter
{
    private final Set<String> expiries = new CopyOnWriteArraySet<String>();
    private final Set<Object> strikes = new CopyOnWriteArraySet<Object>();

    public void applyStrings(String[] values)
    {
        expiries.addAll(Arrays.asList(values));
    }

    public void removeStrings(String[] values)
    {
        expiries.removeAll(Arrays.asList(values));
    }

    public void applyObjects(Object[] values)
    {
        strikes.addAll(Arrays.asList(values));
    }

    public void removeObjects(Object[] values)
    {
        strikes.removeAll(Arrays.asList(values));
    }

    public void clear()
    {
        expiries.clear();
        strikes.clear();
    }

    public boolean isEmpty()
    {
        return expiries.isEmpty() && strikes.isEmpty();
    }

    public boolean accept(Record record)
    {
        return (expiries.isEmpty() || expiries.contains(record.getExpiry()))
                && (strikes.isEmpty() || strikes.contains(Double.valueOf(record.getStrike())));
    }

    /** The records the filter lets through, in order. */
    public Record[] filter(Record[] records)
    {
        return Arrays.stream(records).filter(this::accept).toArray(Record[]::new);
    }

    public String toString()
    {
        return (expiries.isEmpty() ? "" : new TreeSet<String>(expiries) + " ") + (strikes.isEmpty() ? "" : strikes.toString());
    }
}

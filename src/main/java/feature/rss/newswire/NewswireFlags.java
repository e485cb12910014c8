package feature.rss.newswire;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import belvalio.NewswirePageContent;

import jclient.ClientConfig;
import jclient.ClientListener;
import jclient.ClientRegistry;
import jclient.IObservedEcClient;
import jclient.Record;

/**
 * The client types whose records a newswire page follows besides its own contracts: a page of
 * several contracts or of filtered feeds follows the portfolio's contracts while the news settings
 * show portfolio news. The records of each type are kept (by type, as ContractKeys); the contract
 * listener hears the whole set whenever it changes.
 */
public class NewswireFlags
{
    private final NewswirePageContent content;
    private final Map subscriptions = new HashMap();
    private final Set interest = new HashSet();
    private final ClientListener clientListener = new ClientSetListener(this);
    private final Notifier notifier = new Notifier();
    private ContractListener contractListener;
    private boolean listening;

    public NewswireFlags(NewswirePageContent content)
    {
        this.content = content;
    }

    /** The listener hears the records of the page's client types. */
    public void addListener(ContractListener listener)
    {
        contractListener = listener;
    }

    /**
     * Takes the content (null: the page's own as it is now) and follows the client types it is
     * interested in; a type no longer wanted is dropped.
     */
    public void setContent(NewswirePageContent newContent)
    {
        NewswirePageContent c = newContent != null ? newContent : content;
        Set wanted = new HashSet();
        if (c.getMode() != NewsContractsSupplier.Mode.SINGLE
                && ClientConfig.getInstance().getSettings().getNewsSettings().isDisplayPortfolioNews())
        {
            wanted.add(IObservedEcClient.ClientType.PORTFOLIO);
        }
        Set dropped = new HashSet(interest);
        dropped.removeAll(wanted);
        interest.clear();
        interest.addAll(wanted);
        for (Iterator i = dropped.iterator(); i.hasNext();)
        {
            unsubscribe(this, (IObservedEcClient.ClientType) i.next());
        }
        if (!interest.isEmpty() && !listening)
        {
            listening = true;
            getClientRegistry(this).addListener(clientListener);
        }
        SwingUtilities.invokeLater(new RefreshTask(this));
    }

    /** Forgets the records of every type; they are asked for again. */
    public void resetSubscriptions()
    {
        synchronized (subscriptions)
        {
            subscriptions.clear();
        }
    }

    public void dispose()
    {
        getClientRegistry(this).removeListener(clientListener);
        listening = false;
        resetSubscriptions();
        contractListener = null;
    }

    /** The records of the type (record to ContractKey), made when there are none. */
    static Map getSubscriptions(NewswireFlags flags, IObservedEcClient.ClientType type)
    {
        synchronized (flags.subscriptions)
        {
            Map map = (Map) flags.subscriptions.get(type);
            if (map == null)
            {
                map = new HashMap();
                flags.subscriptions.put(type, map);
            }
            return map;
        }
    }

    static Map getSubscriptionsByType(NewswireFlags flags)
    {
        return flags.subscriptions;
    }

    /** Asks for the records of the type; they come to handleRecords. */
    static void subscribe(NewswireFlags flags, IObservedEcClient.ClientType type)
    {
        if (flags.interest.contains(type))
        {
            getClientRegistry(flags).requestClients(type, new ClientTypeFeedListener(flags, type));
        }
    }

    /** Stops following the type's records. */
    static void unsubscribe(NewswireFlags flags, IObservedEcClient.ClientType type)
    {
        synchronized (flags.subscriptions)
        {
            flags.subscriptions.remove(type);
        }
        flags.notifier.notifyChanged();
    }

    static void handleRecords(NewswireFlags flags, Record[] records, IObservedEcClient.ClientType type)
    {
        Map map = getSubscriptions(flags, type);
        synchronized (flags.subscriptions)
        {
            for (int i = 0; i < records.length; i++)
            {
                map.put(records[i], new ContractKey(records[i]));
            }
        }
        flags.notifier.notifyChanged();
    }

    static Notifier getNotifier(NewswireFlags flags)
    {
        return flags.notifier;
    }

    /** The client types the page follows. */
    static Collection getInterest(NewswireFlags flags)
    {
        return flags.interest;
    }

    static ClientRegistry getClientRegistry(NewswireFlags flags)
    {
        return ClientConfig.getInstance().getClientRegistry();
    }

    static ContractListener getContractListener(NewswireFlags flags)
    {
        return flags.contractListener;
    }

    /**
     * Follows the page's types anew: with resubscribe the records are asked for again, with reset
     * the known ones are forgotten first, with notify the listener hears the records now.
     */
    static void refresh(NewswireFlags flags, boolean resubscribe, boolean reset, boolean notify)
    {
        if (reset)
        {
            flags.resetSubscriptions();
        }
        if (resubscribe)
        {
            for (Iterator i = new HashSet(flags.interest).iterator(); i.hasNext();)
            {
                subscribe(flags, (IObservedEcClient.ClientType) i.next());
            }
        }
        if (notify)
        {
            flags.notifier.notifyChanged();
        }
    }

    /** Tells the contract listener the records of all types, on the event thread. */
    class Notifier
    {
        void notifyChanged()
        {
            Set contracts = new HashSet();
            synchronized (subscriptions)
            {
                for (Iterator i = subscriptions.values().iterator(); i.hasNext();)
                {
                    contracts.addAll(((Map) i.next()).keySet());
                }
            }
            SwingUtilities.invokeLater(new ContractUpdateTask(NewswireFlags.this, contracts));
        }
    }
}

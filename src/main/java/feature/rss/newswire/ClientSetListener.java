/*
 * Keeps a NewswireFlags' per-client-type subscription maps in step with client changes. Adding a
 * record that was not yet mapped stores a ContractKey for it and subscribes that type. Removing a
 * mapped record only notifies the owner's notifier. onClientsChanged compares the registry's
 * clients with the keys of the type's map while holding a lock on the map-by-type. If they differ,
 * it resets subscriptions and drops that type's map. After leaving the lock, it unsubscribes and
 * resubscribes the type.
 */
package feature.rss.newswire;

import java.util.Collection;
import java.util.HashMap;

import jclient.ClientListener;
import jclient.IObservedEcClient;
import jclient.Record;

class ClientSetListener implements ClientListener
{
    final NewswireFlags owner;

    ClientSetListener(NewswireFlags flags)
    {
        owner = flags;
    }

    public void onClientAdded(Record record, IObservedEcClient.ClientType type)
    {
        // put returns null only for a record not already mapped, so adding the same record again
        // stores a fresh key but does not subscribe twice.
        if( NewswireFlags.getSubscriptions( owner, type).put( record, new ContractKey( record)) == null ) {
            NewswireFlags.subscribe( owner, type);
        }
    }

    public void onClientRemoved(Record record, IObservedEcClient.ClientType type)
    {
        if( NewswireFlags.getSubscriptions( owner, type).remove( record) != null ) {
            NewswireFlags.getNotifier( owner).notifyChanged();
        }
    }

    public boolean isInterested(IObservedEcClient.ClientType type)
    {
        return type.isInterestedIn( NewswireFlags.getInterest( owner));
    }

    public void onClientsChanged(IObservedEcClient.ClientType type)
    {
        Collection collection = NewswireFlags.getClientRegistry( owner).getClients( type);
        boolean bFlag = false;

        synchronized(NewswireFlags.getSubscriptionsByType( owner))
        {
            Object map = NewswireFlags.getSubscriptionsByType( owner).get( type);
            Collection subscribed = null;
            // A type with no map counts as a mismatch, so its first change always triggers a
            // resubscribe.
            if( map != null )
            {
                subscribed = ((HashMap) NewswireFlags.getSubscriptionsByType( owner).get( type)).keySet();
            }

            // resubscribe when the subscribed set no longer matches the current clients
            if( subscribed == null || subscribed.size() != collection.size() || !subscribed.containsAll( collection) )
            {
                owner.resetSubscriptions();
                NewswireFlags.getSubscriptionsByType( owner).remove( type);
                bFlag = true;
            }
        }

        // Unsubscribe and subscribe run only after the synchronized block has been left.
        if( bFlag )
        {
            NewswireFlags.unsubscribe( owner, type);
            NewswireFlags.subscribe( owner, type);
        }
    }
}

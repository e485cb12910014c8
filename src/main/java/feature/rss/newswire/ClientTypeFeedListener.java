/*
 * Records listener bound to one client type. It hands each batch of records, tagged with that
 * type, to NewswireFlags.handleRecords on the owning flags object.
 */
package feature.rss.newswire;

import jclient.IObservedEcClient;
import jclient.Record;

import trader.common.data.RecordsListener;

class ClientTypeFeedListener implements RecordsListener
{
    public void onRecords(Record[] localEc)
    {
        NewswireFlags.handleRecords( owner, localEc, clientType);
    }

    final IObservedEcClient.ClientType clientType;

    ClientTypeFeedListener(NewswireFlags flags, IObservedEcClient.ClientType clienttype)
    {
        owner = flags;
        clientType = clienttype;
    }

    final NewswireFlags owner;
}

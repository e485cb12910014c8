/*
 * Keeps the page's feed subscribed to exactly the contracts it is given. Each call first drops the
 * contracts that are no longer listed, then subscribes the new ones. The followed set holds what
 * this listener has subscribed, so a contract given again is not subscribed twice.
 */
package feature.rss.newswire;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jclient.Record;

/**
 * The contracts that the page's client types observe changed: the page's feed follows the new ones
 * and stops following those that left.
 */
class FlagsListener implements ContractListener
{
    final NewswireBrowserPanel owner;
    private final Set followed = new HashSet();

    FlagsListener(NewswireBrowserPanel owner)
    {
        this.owner = owner;
    }

    public void onContractsChanged(Collection contracts)
    {
        // While the page still uses the default handler, a feed is created from the page's filter
        // before the first non-empty set is followed.
        if (owner.getFeed() == feature.rss.NewswireUtils.DEFAULT_HANDLER && !contracts.isEmpty())
        {
            owner.setFeed(NewswireBrowserPanel.newsServiceOf(owner).createFeed(null, NewswireBrowserPanel.filterOf(owner)));
        }
        for (Iterator i = followed.iterator(); i.hasNext();)
        {
            Record record = (Record) i.next();
            if (!contracts.contains(record))
            {
                owner.getFeed().removeContract(record);
                // Removing through the iterator keeps the loop valid while the set shrinks.
                i.remove();
            }
        }
        for (Iterator i = contracts.iterator(); i.hasNext();)
        {
            Record record = (Record) i.next();
            // add is false for a contract already followed: with A followed and {A, B} given, only
            // B is subscribed.
            if (followed.add(record))
            {
                NewswireBrowserPanel.newsServiceOf(owner).subscribe(owner.getFeed(), record, null);
            }
        }
    }
}

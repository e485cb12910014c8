package feature.rss.newswire;

import java.util.Iterator;

import feature.rss.ContractFeed;
import feature.rss.NewsFilter;
import feature.rss.NewsService;

import belvalio.NewswirePageContent;

import jclient.Record;

/**
 * Refreshes a newswire panel: a new feed with the page's filter follows the contracts of the
 * present feed, and replaces it.
 */
class PanelSupport
{
    final NewswireBrowserPanel owner;

    PanelSupport(NewswireBrowserPanel owner, AccessTag tag)
    {
        this.owner = owner;
    }

    void refresh(NewswirePageContent settings, NewsFilter filter)
    {
        NewsService service = NewswireBrowserPanel.newsServiceOf(owner);
        ContractFeed feed = service.createFeed(null, filter);
        for (Iterator i = owner.getFeed().getRecords().iterator(); i.hasNext();)
        {
            service.subscribe(feed, (Record) i.next(), null);
        }
        owner.setFeed(feed);
        if (settings.hasContracts() && feed.getContractCount() == 0)
        {
            owner.refreshAsync();
        }
    }
}

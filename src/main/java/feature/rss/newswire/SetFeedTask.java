package feature.rss.newswire;

import feature.rss.ContractFeed;

/**
 * Gives the panel the feed, later on the event thread.
 */
class SetFeedTask implements Runnable
{
    final NewswireBrowserPanel owner;
    final ContractFeed feed;

    SetFeedTask(NewswireBrowserPanel owner, ContractFeed feed)
    {
        this.owner = owner;
        this.feed = feed;
    }

    public void run()
    {
        owner.setFeed(feed);
    }
}

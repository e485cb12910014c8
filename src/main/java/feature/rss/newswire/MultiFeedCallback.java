package feature.rss.newswire;

import feature.rss.FeedListener;

/**
 * A contract that a page of several contracts subscribed brought its first news: the title shows
 * the page anew.
 */
class MultiFeedCallback implements FeedListener
{
    final NewswireBrowserPanel owner;

    MultiFeedCallback(NewswireBrowserPanel owner)
    {
        this.owner = owner;
    }

    public void onChanged()
    {
        owner.refreshTitle();
    }
}

package feature.rss.newswire;

import jclient.TagSubscriber;

/**
 * Keeps the news ticks of a newswire panel's contracts subscribed while the panel shows them.
 */
class QuoteTickListener implements TagSubscriber
{
    final NewswireBrowserPanel owner;

    QuoteTickListener(NewswireBrowserPanel owner, AccessTag tag)
    {
        this.owner = owner;
    }
}

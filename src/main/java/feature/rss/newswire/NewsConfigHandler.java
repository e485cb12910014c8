package feature.rss.newswire;

import trader.configuration.NewsConfig;

/**
 * The news configuration changed: the panel takes its settings again.
 */
class NewsConfigHandler implements NewsConfig
{
    final NewswireBrowserPanel owner;

    NewsConfigHandler(NewswireBrowserPanel owner)
    {
        this.owner = owner;
    }

    public void h()
    {
        owner.resetContent();
    }
}

package feature.rss.newswire;

/**
 * The deferred update of the contract box in the window's title bar.
 */
class PlainTitlePanel implements Runnable
{
    final NewswireBrowserPanel owner;

    PlainTitlePanel(NewswireBrowserPanel owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        NewswireBrowserPanel.runUpdateEditor(owner);
    }
}

package feature.rss.newswire;

/**
 * The panel is in a window now: its title and the contract box of the window's title bar are shown.
 */
class AddNotifyTask implements Runnable
{
    final NewswireBrowserPanel owner;

    AddNotifyTask(NewswireBrowserPanel owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        NewswireBrowserPanel.runUpdateTitle(owner, false);
        NewswireBrowserPanel.runUpdateEditor(owner);
    }
}

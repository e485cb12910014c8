/*
 * Runnable that calls NewswireFlags.refresh on its owner with the flags true, false, true.
 */
package feature.rss.newswire;

class RefreshTask implements Runnable
{
    final NewswireFlags owner;

    RefreshTask(NewswireFlags flags)
    {
        owner = flags;
    }

    public void run()
    {
        NewswireFlags.refresh( owner, true, false, true);
    }
}

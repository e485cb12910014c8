/*
 * Collects Destroyable objects and destroys all of them in one call. With the flag set, destroy
 * also empties the group, so a second destroy does nothing.
 */
package feature.selector;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import twslaunch.trader.common.Destroyable;

public class DisposableGroup
    implements Destroyable
{

    /**
     * This is a HashSet, so registering the same object twice keeps one entry, and the destroy
     * order is unspecified.
     */
    private final Set disposables;
    private final boolean clearOnDestroy;

    public DisposableGroup()
    {
        this(false);
    }

    public DisposableGroup(boolean flag)
    {
        disposables = new HashSet();
        clearOnDestroy = flag;
    }

    public void register(Destroyable disposable)
    {
        disposables.add(disposable);
    }

    public void destroy()
    {
        Destroyable disposable;
        // destroy() is called in the loop's update step, once per member.
        for (Iterator iterator = disposables.iterator(); iterator.hasNext(); disposable.destroy())
        {
            disposable = (Destroyable) iterator.next();
        }

        // Without clearing, a later destroy calls every member again.
        if (clearOnDestroy)
        {
            disposables.clear();
        }
    }
}

package feature.rss.newswire;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The newswire panels that are open, from construction until released.
 */
class PanelRegistry
{
    private final List panels = new CopyOnWriteArrayList();

    PanelRegistry(AccessTag tag)
    {
    }

    void register(NewswireBrowserPanel panel)
    {
        panels.add(panel);
    }

    void unregister(NewswireBrowserPanel panel)
    {
        panels.remove(panel);
    }

    /** The open panels (NewswireBrowserPanels). */
    List getPanels()
    {
        return panels;
    }
}

/*
 * Refreshes the owning news panel on every resize of the component it is registered on.
 */
package feature.rss.newswire;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentResizeListener extends ComponentAdapter
{
    final NewsPanel owner;

    ComponentResizeListener(NewsPanel panel)
    {
        owner = panel;
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        owner.refresh();
    }
}

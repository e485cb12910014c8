package feature.rss.newswire;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * The panel is shown or hidden with its ancestors.
 */
class PanelAncestorListener implements AncestorListener
{
    final NewswireBrowserPanel owner;

    PanelAncestorListener(NewswireBrowserPanel owner)
    {
        this.owner = owner;
    }

    public void ancestorAdded(AncestorEvent event)
    {
        owner.onVisibilityChanged(true);
    }

    public void ancestorRemoved(AncestorEvent event)
    {
        owner.onVisibilityChanged(false);
    }

    /** Moving does not change what the panel shows. */
    public void ancestorMoved(AncestorEvent event)
    {
    }
}

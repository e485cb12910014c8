package trader.common.activity;

import javax.swing.SwingUtilities;

/**
 * The handle through which activity reaches the views in its container.
 */
public class ActivityHandler
{
    private final ActivityContainer container;

    ActivityHandler(ActivityContainer container)
    {
        this.container = container;
    }

    /**
     * Adds the line to the current view on the event thread; without a view the line is dropped.
     */
    public void post(final String line)
    {
        final ActivityView view = container.getContent();
        if (view == null)
            return;
        if (SwingUtilities.isEventDispatchThread())
            view.add(line);
        else
            SwingUtilities.invokeLater(() -> view.add(line));
    }
}

/*
 * Once the window it listens to has closed, runs the browser panel's configure step with the
 * REMOVE action.
 */
package feature.rss.newswire;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosedListener extends WindowAdapter
{
    final NewswireBrowserPanel owner;

    WindowClosedListener(NewswireBrowserPanel panel)
    {
        owner = panel;
    }

    @Override
    public void windowClosed(WindowEvent windowevent)
    {
        NewswireBrowserPanel.runConfigure( owner, NewswirePanel.ConfigAction.REMOVE);
    }
}

/*
 * As the newswire window starts closing, saves its state and then releases it, in that order.
 */
package feature.rss.newswire;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosingListener extends WindowAdapter
{
    final NewswireWindow owner;

    WindowClosingListener(NewswireWindow window)
    {
        owner = window;
    }

    @Override
    public void windowClosing(WindowEvent e)
    {
        NewswireWindow.saveState( owner);
        NewswireWindow.release( owner);
    }
}

/*
 * Shows a headline's article later, when the task runs. It shows the entry at the mouse event only
 * if the event's component still exists and is on screen, since it may have been hidden after the
 * event.
 */
package feature.rss.newswire;

import java.awt.event.MouseEvent;

import feature.rss.NewsItem;

/**
 * Shows the details of the headline under the mouse.
 */
class ShowDetailsTask implements Runnable
{
    final ColumnCellRenderer owner;
    final NewsItem entry;
    final MouseEvent event;
    final NewswireTableModel model;

    ShowDetailsTask(ColumnCellRenderer owner, NewsItem entry, MouseEvent event, NewswireTableModel model)
    {
        this.owner = owner;
        this.entry = entry;
        this.event = event;
        this.model = model;
    }

    public void run()
    {
        if (event.getComponent() != null && event.getComponent().isShowing())
        {
            Article.show(entry, event);
        }
    }
}

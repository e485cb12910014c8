package feature.rss.newswire;

import javax.swing.SwingUtilities;

/**
 * Shows the whole newswire table anew, later on the event thread.
 */
class TableUpdater
{
    final NewswireTableModel tableModel;

    TableUpdater(NewswireTableModel tableModel)
    {
        this.tableModel = tableModel;
    }

    void refreshLater()
    {
        SwingUtilities.invokeLater(new TableRefreshTask(this));
    }
}

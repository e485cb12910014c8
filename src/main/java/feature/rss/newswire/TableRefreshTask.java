/*
 * Runnable that fires a full data-changed event on its updater's table model.
 */
package feature.rss.newswire;

class TableRefreshTask implements Runnable {
    @Override
    public void run() {
        owner.tableModel.fireTableDataChanged();
    }

	final TableUpdater owner;

	TableRefreshTask(TableUpdater updater)
	{
		owner = updater;
	}
}

/*
 * Runs later as a task: if the owner's table still has focus and the page manager holds that
 * table's page, the owner's settings selection context becomes the current one.
 */
package trader.quotematrix;

import trader.common.ui.JtsEditableTable;

class FocusRequestTask implements Runnable
{
	final TableFocusListener owner;

	FocusRequestTask(TableFocusListener owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		if (owner.table.hasFocus())
		{
			if (JtsEditableTable.control().pageManager().findPage(new PageMatcher(this)) != null)
				JtsEditableTable.control().selectionTracker().setCurrent(owner.settings.selectionContext());
		}
	}
}

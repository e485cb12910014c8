/*
 * Shows a quote matrix as a row of column tables side by side in a scroll pane, with each column
 * registered as a page with the page manager and each table registered with the selection handler.
 * Every bounds change triggers relayout: the panel fits as many columns as its width allows,
 * adding them on a later event-queue turn or dropping empty trailing ones, then pads or trims rows
 * so every column ends at the same height. An observer stays attached to whichever column layout
 * is current, and an updating flag holds off relayout while saved content is restored. Most steps
 * run only while QuoteMatrixSorterAlgo.SortType.bypass is false, and the comments below describe
 * that path.
 */
package trader.quotematrix;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import feature.group.GroupManager;

import jclient.ArTickerEntry;
import jclient.ClientConfig;
import jclient.CustomTable;
import jclient.Page;
import jclient.PageManager;
import jclient.RowEntry;

import jcolumn.Layout;
import jcolumn.LayoutType;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import belvalio.MainContent;

import jtable.basic.BaseTable;
import jtable.basic.RowList;
import jtable.layout.LayoutApplier;

import jutils.StringUtils;

import trader.action.ActionException;
import trader.action.ActionHandler;
import trader.action.ActionMenu;
import trader.common.hotkey.HotkeyContext;
import trader.tab.TabContent;
import trader.tab.Tabable;

import twslaunch.trader.common.UiConstants;

class QuoteMatrixPanel extends JPanel implements TabContent, ActionHandler, SelectionSource
{
	/**
	 * Spacing between columns, used both to count how many columns fit and in the preferred width.
	 */
	private static final int gap = UiConstants.GAP.width;

	private final TabableOwner owner;
	/**
	 * QuoteMatrixColumn objects in display order, indexed the same as the cells in columnHolder;
	 * sizing, focus and preferred size read index 0, so they need at least one column.
	 */
	private final List columns = new ArrayList();
	private final JScrollPane scrollPane;
	private final SelectionHandler selector;
	private final JPanel columnHolder;
	/**
	 * While true, relayout does nothing; loadContent sets it for the duration of a restore.
	 */
	private boolean updating;
	private Layout layout;
	/**
	 * Kept attached to the current layout only: applyLayout moves it from the old layout to the
	 * new one, and refresh removes it.
	 */
	private Observer observer = new QuoteMatrixUpdateObserver(this);

	private static ClientConfig control()
	{
		return ClientConfig.instance();
	}

	private static PageManager controller()
	{
		return control().pageManager();
	}

	/**
	 * The layout must be resolved and the selector and columnHolder created before addColumns,
	 * because new columns take the layout and their tables are registered with the selector and
	 * placed in columnHolder; column 0 then becomes the active column.
	 */
	public QuoteMatrixPanel(TabableOwner owner, int n, String layoutName)
	{
		this.owner = owner;
		applyLayout(layoutName);
		selector = new MatrixSelectionHandler(this, owner.getHotkeyProvider(), Context.QUOTE_MATRIX_PAGE);
		selector.attach(GroupManager.instance());
		setLayout(new BorderLayout());
		columnHolder = new JPanel();
		addColumns(n);
		this.owner.setActiveColumn(getColumn(0));
		scrollPane = new JScrollPane(columnHolder);
		add(scrollPane, BorderLayout.CENTER);
		columnHolder.setBackground(QuoteMatrixColumn.BACKGROUND);
	}

	@Override
	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
		relayout();
	}

	void relayout()
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		if (!z)
		{
			// Skipped while updating is set; setUpdating(false) runs relayout again afterwards.
			if (updating)
				return;
			fitColumns();
			adjustRowHeights();
			columnHolder.revalidate();
		}
		repaint();
	}

	private void fitColumns()
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		Dimension size = getSize();
		Dimension preferredSize = ((QuoteMatrixColumn) columns.get(0)).getTable().getPreferredSize();
		// Each column takes its preferred width plus one gap, and the panel gets one extra gap
		// because the last column has none; e.g. width 610, column 200, gap 10 gives
		// (610+10)/(200+10) = 2.
		int n = (size.width + gap) / (preferredSize.width + gap);
		// At least one column is kept even when the panel is narrower than a single column.
		if (!z && n < 1)
			n = 1;
		int diff = n - columns.size();
		// When more columns fit, they are not added during this pass; a ListSizeAdjuster with the
		// target count is queued on the event thread instead.
		if (!z && diff > 0)
		{
			SwingUtilities.invokeLater(new ListSizeAdjuster(this, n));
			return;
		}
		// When fewer fit, the surplus is offered for removal, which adjustColumnCount limits to
		// empty trailing columns.
		if (diff < 0)
			adjustColumnCount(-diff);
	}

	private void adjustRowHeights()
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		Dimension size = getSize();
		BaseTable table = ((QuoteMatrixColumn) columns.get(0)).getTable();
		int height = table.getTableHeader().getHeight();
		int height2 = table.getRowHeight();
		// Space below the header of column 0's table, the least height the rows must cover.
		int n = size.height - height;
		int y = 0;
		// lowest bottom edge of a filled row over all columns
		for (Iterator i = columns.iterator(); i.hasNext();)
		{
			QuoteMatrixColumn column = (QuoteMatrixColumn) i.next();
			RowList rows = column.getRows();
			BaseTable table2 = column.getTable();
			int i2 = rows.size() - 1;
			if (z)
				break;
			for (int n3 = i2; n3 >= 0; n3--)
			{
				RowEntry entry = (RowEntry) rows.get(n3);
				if (entry.hasContent())
				{
					Rectangle cellRect = table2.getCellRect(n3, 0, true);
					int y2 = cellRect.y + cellRect.height;
					if (y2 > y)
						y = y2;
					break;
				}
			}
		}
		// The target bottom is the largest of the lowest filled row in any column, the visible
		// height and one row height.
		if (y < n)
			y = n;
		if (y < height2)
			y = height2;

		// pad or trim every column so that all of them end at the same height
		for (Iterator iterator = columns.iterator(); iterator.hasNext();)
		{
			QuoteMatrixColumn column2 = (QuoteMatrixColumn) iterator.next();
			BaseTable table3 = column2.getTable();
			Rectangle cellRect2 = table3.getCellRect(table3.getRowCount() - 1, 0, true);
			// Positive means this column ends above the target and needs padding; negative means
			// it runs past it and needs trimming.
			int n4 = y - (cellRect2.y + cellRect2.height);
			if (!z && n4 > 0)
			{
				// Only whole rows are appended: a 50-pixel gap with 20-pixel rows adds 2 blank
				// rows.
				int n5 = n4 / height2;
				int i3 = 0;
				while (true)
				{
					if (i3 >= n5)
						break;
					column2.appendRow(true);
					i3++;
					if (z)
						break;
				}
			}
			if (n4 < 0)
			{
				RowList rowModels = column2.getRows();
				int size2 = rowModels.size();
				int editingRow = table3.getEditingRow();
				// Trims one row more than the overflow divides into, from the last row upward,
				// stopping at the first row with content; e.g. overflow 30 with 20-pixel rows
				// removes up to 2.
				int n6 = -n4 / height2 + 1;
				for (int i4 = 1; i4 <= n6; i4++)
				{
					int n7 = size2 - i4;
					// Editing on that row is cancelled before the content check, even if the check
					// then keeps the row.
					if (n7 == editingRow)
						table3.getCellEditor().cancelCellEditing();
					RowEntry entry2 = (RowEntry) rowModels.get(n7);
					if (!z && entry2.hasContent())
						break;
					column2.removeRow(n7);
					if (z)
						break;
				}
				table3.invalidate();
			}
			if (z)
				return;
		}
	}

	public int getColumnCount()
	{
		return columns.size();
	}

	/**
	 * Removes nothing unless the remove-empty-columns setting is on, and then only as many
	 * trailing columns as countRemovable finds empty.
	 */
	private void adjustColumnCount(int n)
	{
		boolean b = control().settings().quoteMatrix().removeEmptyColumns();
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		if (!z && !b)
			return;
		int countRemovable = countRemovable(n);
		if (countRemovable > 0)
			removeColumns(countRemovable);
	}

	/**
	 * Removes the last n columns, from the end backward, after rebuilding the column layout for
	 * the count that remains.
	 */
	private void removeColumns(int n)
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		int columnCount = getColumnCount();
		int n2 = columnCount - n;
		ColumnLayout jLayout = new ColumnLayout(n2, columnHolder);
		columnHolder.setLayout(jLayout);
		Page page = owner.getActivePage();
		int i = 0;
		int index = columnCount - 1;
		while (i < n)
		{
			QuoteMatrixColumn column = (QuoteMatrixColumn) columns.get(index);
			QuoteMatrixTable table = (QuoteMatrixTable) column.getTable();
			table.detach();
			Object object = column;
			if (!z)
			{
				// If the column being removed is the active page, the active column, current
				// selection context and focus move to the last surviving column before it goes.
				if (object == page && n2 > 0)
				{
					object = (QuoteMatrixColumn) columns.get(n2 - 1);
					owner.setActiveColumn((QuoteMatrixColumn) object);
					control().selectionTracker().setCurrent(((QuoteMatrixColumn) object).selectionContext());
					((QuoteMatrixColumn) object).getTable().requestFocus();
				}
				selector.removeComponent(table);
				// columns and columnHolder share indexes, so both lose the entry at the same index
				// in each step.
				columns.remove(index);
				table.destroy();
				object = column;
			}
			((QuoteMatrixColumn) object).dispose();
			columnHolder.remove(index);
			index--;
			i++;
			if (z)
			{
				break;
			}
		}
	}

	/**
	 * Counts trailing columns, up to n, whose rows are all blank, stopping at the first one from
	 * the right with a non-blank row; e.g. n 2 with the last column blank and the one before it
	 * filled gives 1.
	 */
	private int countRemovable(int n)
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		int i = 0;
		int index = getColumnCount() - 1;
		while (i < n)
		{
			Iterator iterator = ((QuoteMatrixColumn) columns.get(index)).getRows().iterator();
			while (iterator.hasNext())
			{
				boolean b = RowEntry.isBlank((RowEntry) iterator.next());
				if (z)
					break;
				if (!b)
					return i;
			}
			++i;
			--index;
			if (z)
				return n;
		}
		return n;
	}

	/**
	 * New columns continue the index from the current count and use the current layout; each table
	 * goes into a cell of a column layout sized for the new total, and its column is added as a
	 * page and the table registered with the selector.
	 */
	private void addColumns(int n)
	{
		int columnCount = getColumnCount();
		ColumnLayout jLayout = new ColumnLayout(columnCount + n, columnHolder);
		columnHolder.setLayout(jLayout);
		PageManager controller = controller();
		int n2 = 0;
		while (n2 < n)
		{
			QuoteMatrixColumn column = new QuoteMatrixColumn(owner, columnCount + n2, layout);
			columns.add(column);
			QuoteMatrixTable table = new QuoteMatrixTable(column);
			columnHolder.add(ColumnLayout.createCell(jLayout, table));
			controller.addPage(column);
			selector.addComponent(table);
			++n2;
			if (QuoteMatrixSorterAlgo.SortType.bypass)
			{
				break;
			}
		}
	}

	/**
	 * Tears the panel down: all columns are removed, the selector detaches from the group manager,
	 * and the layout observer is removed.
	 */
	public void refresh()
	{
		removeColumns(columns.size());
		selector.detach(GroupManager.instance());
		if (layout != null)
			layout.removeListener(observer);
	}

	public void resetTables()
	{
		for (Iterator iterator = columns.iterator(); iterator.hasNext();)
		{
			CustomTable customTable = (CustomTable) ((QuoteMatrixColumn) iterator.next()).getTable();
			customTable.reset();
			if (QuoteMatrixSorterAlgo.SortType.bypass)
				break;
		}
	}

	/**
	 * Gives column 0 the current selection context and keyboard focus, then revalidates and
	 * repaints.
	 */
	public void onTabableReady()
	{
		QuoteMatrixColumn column = (QuoteMatrixColumn) columns.get(0);
		control().selectionTracker().setCurrent(column.selectionContext());
		column.getTable().requestFocus();
		revalidate();
		repaint();
	}

	public void setPinkMode(boolean b)
	{
		for (Iterator iterator = columns.iterator(); iterator.hasNext();)
		{
			((QuoteMatrixColumn) iterator.next()).getTable().goPink(b);
			if (QuoteMatrixSorterAlgo.SortType.bypass)
				break;
		}
	}

	void configureColumnSizes2()
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		Iterator iterator = columns.iterator();
		while (iterator.hasNext())
		{
			((QuoteMatrixTable) ((QuoteMatrixColumn) iterator.next()).getTable()).configureColumnSizes();
			if (z)
				return;
			if (z)
				break;
		}
		// Once every table has configured its column sizes, a DeferredRelayout is queued through
		// StringUtils.runLater rather than run at once.
		StringUtils.runLater(new DeferredRelayout(this));
	}

	public void setTableFont(Font font)
	{
		for (Iterator iterator = columns.iterator(); iterator.hasNext();)
		{
			((QuoteMatrixColumn) iterator.next()).getTable().setFont(font);
			if (QuoteMatrixSorterAlgo.SortType.bypass)
				break;
		}
	}

	public List copyColumns()
	{
		return new ArrayList(columns);
	}

	public QuoteMatrixColumn getColumn(int n)
	{
		return (QuoteMatrixColumn) columns.get(n);
	}

	/**
	 * Writes one MetaColumnContent per column in column order, each wrapping the ticker entry that
	 * column saves into; the list is set on the content after the loop.
	 */
	public void saveContent(QuoteMatrixContent quoteMatrixContent)
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		ArMetaColumnContent arMetaColumnContent = new ArMetaColumnContent();
		for (Iterator iterator = columns.iterator(); iterator.hasNext();)
		{
			ArTickerEntry arTickerEntry = new ArTickerEntry();
			((QuoteMatrixColumn) iterator.next()).saveTo(arTickerEntry);
			MetaColumnContent metaColumnContent = new MetaColumnContent();
			metaColumnContent.setEntry(arTickerEntry);
			arMetaColumnContent.add(metaColumnContent);
			if (z)
				return;
			if (z)
				break;
		}
		quoteMatrixContent.setMetaColumns(arMetaColumnContent);
	}

	public void loadContent(ArMetaColumnContent arMetaColumnContent)
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		updating = true;
		try
		{
			// Restores saved entries pairwise by index for as many as both sides have; e.g. 3
			// columns and 5 saved entries restore the first 3 and ignore the rest.
			int size = Math.min(columns.size(), arMetaColumnContent.size());
			ClientConfig control = control();
			int i = 0;
			while (i < size)
			{
				QuoteMatrixColumn column = (QuoteMatrixColumn) columns.get(i);
				MetaColumnContent metaColumnContent = (MetaColumnContent) arMetaColumnContent.get(i);
				// Each entry is restored at the column's position in the page manager, not at its
				// index in columns.
				int d = control.pageManager().indexOf(column);
				MainContent.restore(control, column, metaColumnContent.getEntry(), d);
				++i;
				if (z)
					return;
				if (z)
					break;
			}
		}
		finally
		{
			// Runs even if a restore throws, clearing the flag and running the relayout that was
			// held off.
			setUpdating(false);
		}
	}

	public void setSelectionEnabled(boolean b)
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		Iterator iterator = columns.iterator();
		while (iterator.hasNext())
		{
			QuoteMatrixColumn column = (QuoteMatrixColumn) iterator.next();
			if (!z)
			{
				if (b)
				{
					column.enableSelection();
				}
				else
				{
					column.disableSelection();
				}
			}
			if (z)
			{
				column.disableSelection();
			}
			if (z)
				break;
		}
	}

	public Dimension computePreferredSize()
	{
		Dimension preferredSize = ((QuoteMatrixColumn) columns.get(0)).getComponent().getPreferredSize();
		// Preferred size fits two columns with one gap and is one pixel taller than a column; e.g.
		// a 200x300 column with gap 10 gives 410x301.
		int n = preferredSize.width * 2 + gap;
		int height = preferredSize.height + 1;
		if (!QuoteMatrixSorterAlgo.SortType.bypass)
		{
			// With more than two columns, room for the horizontal scroll bar is added to the
			// height.
			if (columns.size() > 2)
				height += scrollPane.getHorizontalScrollBar().getPreferredSize().height;
			preferredSize.setSize(n, height);
		}
		return preferredSize;
	}

	/**
	 * Setting true only raises the flag; setting false clears it and relayouts at once.
	 */
	public void setUpdating(boolean updating)
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		if (!z)
		{
			this.updating = updating;
			if (updating)
				return;
		}
		relayout();
	}

	public void setLayoutName(String layoutName)
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		applyLayout(layoutName);
		// Each column gets the new layout through the table settings' layout applier before one
		// relayout.
		LayoutApplier columnChooser = control().tableSettings().layoutApplier();
		for (Iterator iterator = columns.iterator(); iterator.hasNext();)
		{
			columnChooser.apply((QuoteMatrixColumn) iterator.next(), layout);
			if (z)
				return;
			if (z)
				break;
		}
		relayout();
	}

	private void applyLayout(String layoutName)
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		Layout current = null;
		if (!z)
		{
			// The observer leaves the old layout first; if the name finds no layout, layout
			// becomes null and no observer is added.
			if (layout != null)
				layout.removeListener(observer);
			layout = findLayout(layoutName);
			current = layout;
		}
		if (z || current != null)
			layout.addListener(observer);
	}

	public String getLayoutName()
	{
		// The key findLayout finds the layout by again: its id where it has one (a copy keeps the name).
		return layout.getId() != null ? layout.getId() : layout.getName();
	}

	/**
	 * "Quote Matrix" and "Default" both resolve to the quote matrix default layout; any other name
	 * is looked up in the layout store, and applyLayout deals with a null result.
	 */
	private Layout findLayout(String s)
	{
		Layout layout;
		if (!s.equals("Quote Matrix"))
		{
			if (!s.equals("Default"))
				return control().layoutStore().find(s);
			layout = LayoutType.QUOTE_MATRIX.defaultLayout();
		}
		else
			layout = LayoutType.QUOTE_MATRIX.defaultLayout();
		return layout;
	}

	public Tabable getOwner()
	{
		return owner;
	}

	public List getSelectedItems()
	{
		return null;
	}

	public ActionHandler getActionHandler()
	{
		return this;
	}

	public HotkeyContext getHotkeyManager()
	{
		return control().hotkeys().hotkeyContext();
	}

	public ActionMenu getActionMenu()
	{
		return null;
	}

	public void runAction() throws ActionException
	{
	}

	public SelectionProvider getSelectionProvider()
	{
		return controller().selectionProvider();
	}

	/**
	 * Returns the live column list for same-package helpers, unlike copyColumns, which returns a
	 * new list.
	 */
	static List columnsOf(QuoteMatrixPanel panel)
	{
		return panel.columns;
	}

	static void addColumnsTo(QuoteMatrixPanel panel, int n)
	{
		panel.addColumns(n);
	}

	static void adjustRowHeightsOf(QuoteMatrixPanel panel)
	{
		panel.adjustRowHeights();
	}
}

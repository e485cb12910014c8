package feature.calendars.ui;

import feature.calendars.content.CalendarContent;
import feature.calendars.content.CalendarSource;
import feature.calendars.content.CalendarType;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import jcolumn.sort.Sorter;

import jtable.basic.ColumnList;

import veldaren.SplitPanel;

/**
 * A calendar view of one calendar type: a title over a table of the calendar's entries (one row
 * each, made by createRow), with its columns and column groups, sorted by the view's sorter. The
 * title and the table sit in a split whose divider follows the title while the header shows.
 */
abstract class TableCalendarView extends CalendarPanel {
	private final CalendarTable2 rowModel;
	private final CalendarTable table;
	private final SplitPanel split;
	private final CalendarLabel titleLabel;

	TableCalendarView(CalendarType type, ColumnList columns, ColumnSubsetHeader[] groups, Sorter sorter) {
		super(type, type.toString());
		rowModel = new CalendarTable2(columns);
		if (sorter != null) {
			rowModel.setSorter(sorter);
		}
		table = new CalendarTable(rowModel, null, getTitle(), null);
		createHeader(table, groups);
		titleLabel = new CalendarLabel(getTitle());
		titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
		JScrollPane scroll = new JScrollPane(table);
		CalendarStyles.applyViewColors(scroll.getViewport());
		split = new SplitPanel(titleLabel, scroll);
		add(split, BorderLayout.CENTER);
		applyFont(getClientSettings().getFont());
	}

	@Override
	protected CalendarTable getTable() {
		return table;
	}

	@Override
	protected CalendarTable2 getRowModel() {
		return rowModel;
	}

	/** A row of the entry: a plain calendar row unless the view makes its own. */
	@Override
	protected CalendarRow createRow(CalendarSource source) {
		return new CalendarRow(source, rowModel);
	}

	/** Shows the entries of the content (for its period) in place of the rows shown before. */
	@Override
	public void onCalendarChanged(CalendarContent content) {
		super.onCalendarChanged(content);
		if (content.getKey() != null) {
			rowModel.setPeriod(content.getKey().getPeriod());
		}
		loadRows(content.getEntries());
	}

	/** Sizes the table to its content. */
	@Override
	public void loadData() {
		table.layoutToPreffered();
		adjustDivider(split);
	}

	/** Drops the rows. */
	@Override
	public void onDataChanged() {
		rowModel.resetState();
	}

	/** Fits the columns to the view. */
	@Override
	protected void onDeactivate() {
		table.layoutToFit();
		adjustDivider(split);
	}

	@Override
	protected void applyFont(Font font) {
		if (font == null) {
			return;
		}
		Font small = CalendarStyles.toSmallFont(font);
		table.setFont(small);
		table.setRowHeight(Math.max(table.getRowHeight(), table.getFontMetrics(small).getHeight() + 4));
		table.getTableHeader().setFont(small);
		titleLabel.revalidate();
	}

	@Override
	public void onClose() {
		table.destroy();
	}
}

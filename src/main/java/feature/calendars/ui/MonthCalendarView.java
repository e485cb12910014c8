/*
 * Builds the dividends and splits table by handing TableCalendarView the dividends calendar type,
 * an eleven-column list, one column group and no sorter; the base class then builds the title,
 * table and header from them.
 */
package feature.calendars.ui;

import feature.calendars.columns.CompanyNameColumn;
import feature.calendars.columns.DividendAmountAnnualizedColumn;
import feature.calendars.columns.DividendAmountPaymentColumn;
import feature.calendars.columns.DividendDeclarationDateColumn;
import feature.calendars.columns.DividendDescriptionColumn;
import feature.calendars.columns.DividendPaymentDateColumn;
import feature.calendars.columns.DividendRecordDateColumn;
import feature.calendars.columns.ExDistributionDateColumn;
import feature.calendars.columns.ExDividendDateColumn;
import feature.calendars.columns.SplitRatioColumn;
import feature.calendars.columns.UnderlyingColumn;
import feature.calendars.content.CalendarType;

import jtable.basic.ColumnList;

import trader.common.tag.HeaderTags;

/**
 * The dividends and splits view: company, symbol, the dividend amounts and dates, the split ratio
 * and its ex-distribution date, and the description.
 */
public class MonthCalendarView extends TableCalendarView {
	public MonthCalendarView() {
		// The group's indices are positions in the list columns() returns, so the PAYMENT band
		// spans the payment amount (2) and annualized amount (3) columns. A null sorter makes
		// TableCalendarView skip setSorter, so rows keep the row model's own order.
		super(CalendarType.DIVIDENDS, columns(),
				new ColumnSubsetHeader[] { new ColumnSubsetHeader(HeaderTags.PAYMENT, new Integer[] { 2, 3 }) },
				null);
	}

	private static ColumnList columns() {
		ColumnList list = new ColumnList();
		// The order of these adds fixes the column indices: moving or inserting a column before
		// index 3 shifts what the PAYMENT group covers.
		list.add(new CompanyNameColumn());
		list.add(new UnderlyingColumn());
		list.add(new DividendAmountPaymentColumn(50));
		list.add(new DividendAmountAnnualizedColumn(50));
		list.add(new ExDividendDateColumn(60));
		list.add(new DividendRecordDateColumn(60));
		list.add(new DividendPaymentDateColumn(60));
		list.add(new DividendDeclarationDateColumn(60));
		list.add(new SplitRatioColumn(40));
		list.add(new ExDistributionDateColumn(60));
		list.add(new DividendDescriptionColumn(80));
		return list;
	}
}

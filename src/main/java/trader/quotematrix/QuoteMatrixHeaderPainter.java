/*
 * Paints quote matrix header cells so that a type-8 column and an adjacent type-16 column look
 * like one merged header. The type-8 cell is widened by the neighbour's width, shifted left when
 * the neighbour lies to its left, and given the neighbour's sort icon. The type-16 cell is painted
 * with zero width and no border. Each method resolves the view column and row under the paint
 * point through QuoteMatrixTableHeaderUI helpers and inspects the columns at index plus and minus
 * one. When the UI reports that the sort column overlaps and that column is of type 8 or 16,
 * painting falls back to the base behaviour.
 */
package trader.quotematrix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jclient.CustomTable;

import jcolumn.Column;
import jcolumn.sort.SwingSortCellRenderer;

import veldaren.plaf.JtsLFTableHeaderUI;
import veldaren.plaf.TableHeaderRendererPane;

class QuoteMatrixHeaderPainter extends TableHeaderRendererPane {

	// column types whose header may be merged with a neighbouring column
	private final List<Integer> columnTypes = new ArrayList<>(Arrays.asList(new Integer[] {
			8,
			16
	}));

	public QuoteMatrixHeaderPainter(JtsLFTableHeaderUI ui) {
		super(ui);
	}

	@Override
	public void paintComponent(Graphics g, Component c, Container hd, int rotatedX, int rotatedY, int dx, int dy, boolean isMPage) {
		int x = rotatedX;
		int y = rotatedY;
		int width = dx;

		CustomTable table = (CustomTable) QuoteMatrixTableHeaderUI.tableHeaderForPaint(getQuoteUI()).getTable();
		TableColumnModel colModel = table.getColumnModel();
		// Finds the view column and row under the paint origin; every later decision is keyed on
		// these.
		int vc = QuoteMatrixTableHeaderUI.headerForPaint(getQuoteUI()).columnAtPoint(new Point(x, y));
		int rc = table.rowAtPoint(new Point(x, y));
		Column column = table.getColumn(vc, rc);
		int sc = QuoteMatrixTableHeaderUI.sortColumnForPaint(getQuoteUI());
		// A negative sort index means there is no sort column, so no column is looked up.
		Column sortColumn = sc >= 0 ? table.getColumn(sc, rc) : null;
		boolean sortColumnOverlap = QuoteMatrixTableHeaderUI.sortColumnOverlapsForPaint(getQuoteUI());

		// If the sort column overlaps and is itself mergeable, no merging is done and the cell is
		// painted at its own bounds.
		if (sortColumnOverlap
				&& sortColumn != null
				&& columnTypes.contains(sortColumn.getType())) {
			super.paintComponent(g, c, hd, x, y, width, dy, isMPage);
			return;
		}

		boolean hasSortNghb = hasSortNeighbor(x, y);

		// A neighbour of type 8 also sets hasSortNghb. In that case findSortColumn returns -1,
		// tcSort is null, and the cell is painted at its own width without an icon.
		if (column != null
				&& column.getType() == 8
				&& hasSortNghb) {
			sc = findSortColumn(x, y);
			TableColumn tcSort = sc >= 0 ? colModel.getColumn(sc) : null;
			if (tcSort != null) {
				if (c instanceof JLabel) {
					Icon icon = null;
					TableCellRenderer hr = tcSort.getHeaderRenderer();
					if (hr instanceof SwingSortCellRenderer) {
						SwingSortCellRenderer ssc = (SwingSortCellRenderer) hr;
						// The font size comes from the renderer when it is a Component, otherwise
						// 0 is used.
						int tableFontSize = hr instanceof Component ? ((Component) hr).getFont().getSize() : 0;
						icon = ssc.getSortIcon(table, rc, sc, tableFontSize);
					}

					if (icon != null) {
						((JLabel) c).setIcon(icon);
					}
				}

				// Example: a type-8 column at view index 3 with width 80 and a type-16 column at
				// index 2 with width 40 give width 120 and x moved left by 40, so one span covers
				// both. With the neighbour at index 4, x stays and the span extends right.
				int tw = tcSort.getWidth();
				width += tw;
				if (sc <= vc) {
					x = x - tw;
				}
			}

			super.paintComponent(g, c, hd, x, y, width, dy, isMPage);
			return;
		}

		if (column == null) {
			super.paintComponent(g, c, hd, x, y, width, dy, isMPage);
			return;
		}

		int colType = column.getType();
		if (colType != 16) {
			super.paintComponent(g, c, hd, x, y, width, dy, isMPage);
			return;
		}

		// A type-16 cell beside a type-8 or type-16 column is painted with zero width, so the
		// merged span drawn from the type-8 side covers it.
		super.paintComponent(g, c, hd, x, y, hasSortNghb ? 0 : width, dy, isMPage);
	}

	@Override
	protected void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		CustomTable table = (CustomTable) QuoteMatrixTableHeaderUI.tableHeaderForBorder(getQuoteUI()).getTable();
		// Here the sort column index comes first and is used only for the overlap test; vc is
		// reassigned below to the column under the point.
		int vc = QuoteMatrixTableHeaderUI.sortColumnForBorder(getQuoteUI());
		int rc = table.rowAtPoint(new Point(x, y));
		Column column = vc >= 0 ? table.getColumn(vc, rc) : null;
		boolean sortColumnOverlap = QuoteMatrixTableHeaderUI.sortColumnOverlapsForBorder(getQuoteUI());
		boolean skip = false;

		if (!(sortColumnOverlap
				&& column != null
				&& columnTypes.contains(column.getType()))) {
			int sc = findSortColumn(x, y);
			vc = QuoteMatrixTableHeaderUI.headerForBorder(getQuoteUI()).columnAtPoint(new Point(x, y));
			column = table.getColumn(vc, rc);
			boolean hasSortNghb = hasSortNeighbor(x, y);

			if (column != null
					&& column.getType() == 8
					&& hasSortNghb) {
				TableColumn tcSort = sc >= 0 ? table.getColumnModel().getColumn(sc) : null;
				if (tcSort != null) {
					int tw = tcSort.getWidth();
					// Only x moves, and w is passed on unchanged. Because sc is always vc plus or
					// minus one, this matches the sc <= vc test used in paintComponent.
					if (sc < vc) {
						x = x - tw;
					}
				}
			} else if (column != null) {
				int colType = column.getType();

				if (colType == 16
						&& hasSortNghb) {
					// Drops the border of a type-16 cell whose content was painted with zero
					// width.
					skip = true;
				}
			}
		}

		if (skip == false) {
			super.paintBorder(c, g, x, y, w, h);
		}
	}

	// index of the type-16 column next to a type-8 column at the given point, or -1
	private int findSortColumn(int x, int y) {
		CustomTable table = (CustomTable) QuoteMatrixTableHeaderUI.tableHeaderForSortColumn(getQuoteUI()).getTable();
		int vc = QuoteMatrixTableHeaderUI.headerForSortColumn(getQuoteUI()).columnAtPoint(new Point(x, y));
		int rc = table.rowAtPoint(new Point(x, y));
		Column column = table.getColumn(vc, rc);
		int sc = -1;
		int vcPlus1 = vc + 1;
		int vcMinus1 = vc - 1;
		Column columnPlus1 = vcPlus1 < table.getColumnCount() ? table.getColumn(vcPlus1, rc) : null;
		Column columnMinus1 = vcMinus1 >= 0 ? table.getColumn(vcMinus1, rc) : null;

		boolean hasSortNghb = hasSortNeighbor(x, y);

		if (column == null)
			return sc;

		int colType = column.getType();

		if (colType == 8
				&& hasSortNghb) {

			// The right neighbour wins. The left one is checked only when the right one is not
			// type 16. Example: types 16, 8, 16 at indexes 0 to 2 with the point over index 1 give
			// 2.
			if (columnPlus1 != null
					&& columnPlus1.getType() == 16) {
				return vcPlus1;
			} else if (columnMinus1 == null) {
				return sc;
			}

			colType = columnMinus1.getType();
			if (colType == 16) {
				sc = vcMinus1;
			}
		}
		return sc;
	}

	/**
	 * Returns true when either adjacent column, right checked first, is of type 8 or 16. Edge
	 * columns compare only their one existing neighbour.
	 */
	private boolean hasSortNeighbor(int x, int y) {
		CustomTable table = (CustomTable) QuoteMatrixTableHeaderUI.tableHeaderForNeighbor(getQuoteUI()).getTable();
		int vc = QuoteMatrixTableHeaderUI.headerForNeighbor(getQuoteUI()).columnAtPoint(new Point(x, y));
		int rc = table.rowAtPoint(new Point(x, y));
		int vcPlus1 = vc + 1;
		int vcMinus1 = vc - 1;

		Column columnPlus1 = vcPlus1 < table.getColumnCount() ? table.getColumn(vcPlus1, rc) : null;
		Column columnMinus1 = vcMinus1 >= 0 ? table.getColumn(vcMinus1, rc) : null;

		if (columnPlus1 != null
				&& columnTypes.contains(columnPlus1.getType())) {
			return true;
		} else if (columnMinus1 == null) {
			return false;
		}

		return columnTypes.contains(columnMinus1.getType());
	}

	protected QuoteMatrixTableHeaderUI getQuoteUI() {
		return (QuoteMatrixTableHeaderUI) super.getHeaderUI();
	}

	/**
	 * Delegates to getQuoteUI, which reads super.getHeaderUI, so the override does not call
	 * itself.
	 */
	@Override
	protected JtsLFTableHeaderUI getHeaderUI() {
		return getQuoteUI();
	}

}

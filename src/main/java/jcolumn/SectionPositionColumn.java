package jcolumn;

import java.awt.Component;

import jalrotor.AccountValueColumn;

import jclient.AccountValues;
import jclient.Row;
import jclient.TableRow;

import jtable.row.PositionValues;

import veldaren.table.GroupRow;

/**
 * A position column whose section (account) rows show a value of the account.
 */
public abstract class SectionPositionColumn extends Column implements AccountValueColumn
{
  private final int m_labelKey;

  protected SectionPositionColumn(int id, int labelKey) {
    super(id, 0, 0);
    m_labelKey = labelKey;
  }

  /** The values of the account of a section row. */
  protected AccountValues getSectionValue(TableRow row) { return AccountValues.forAccount(row.getAccount()); }

  /** The section's value in the account's base currency. */
  protected String formatSectionValue(AccountValues values) {
    return new jclient.record.PnlFormatter(TableRow.getApplication().getAccount().getBaseCurrency()).format(getNumericValue(values), getDisplayPrecision());
  }

  /** A row of a contract position (not a section row). */
  protected boolean isPositionRow(TableRow row) { return !(row instanceof GroupRow) && PositionValues.positionOf(row) != null; }

  protected boolean isHiddenRow(TableRow row) { return !row.isVisible(); }

  /** Digits after the point: cents. */
  protected int getDisplayPrecision() { return 2; }

  /** The value rows sort by; Double.MAX_VALUE for none. */
  protected abstract double getSortValue(TableRow row);

  @Override
  public void customizeRenderer(jtable.basic.TableContext context, Object row, Component c, boolean selected, boolean hasFocus) {
    super.customizeRenderer(context, row, c, selected, hasFocus);
    if (row instanceof GroupRow) {
      decorateComponent(getSectionValue((TableRow) row), c);
    }
  }

  @Override
  public java.util.Comparator getComparator(jcolumn.sort.SortContext context) {
    return new jcolumn.sort.ColumnComparator() {
      protected int compareRows(TableRow a, TableRow b) { return compareNumbers(getSortValue(a), getSortValue(b)); }
    };
  }
}

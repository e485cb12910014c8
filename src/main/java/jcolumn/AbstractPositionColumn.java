package jcolumn;

import java.awt.Component;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.AggregateColumn;
import jclient.Row;
import jclient.SummaryRow;
import jclient.TableRow;

import jtable.row.ChildRows;
import jtable.row.PositionValues;
import jtable.tree.TreeRow;

/**
 * A column of a value of the row's position. Group rows show the sum over their child rows
 * (getAggregateValue); Double.MAX_VALUE is no value.
 */
public abstract class AbstractPositionColumn extends Column implements AggregateColumn
{
  private static final PositionTooltipBuilder s_tooltipBuilder = new PositionTooltipBuilder();
  private final int m_labelKey;

  protected AbstractPositionColumn(int id, int labelKey) {
    super(id, 0, 0);
    m_labelKey = labelKey;
    m_alignment = SwingConstants.RIGHT;
  }

  /** The row's value: Double.MAX_VALUE for none. */
  protected abstract double computeValue(Row row);

  /** The value of the row: a group row's aggregate, else computeValue. */
  public double getDoubleValue(Row row) {
    if (row instanceof TableRow && isGroup(row)) {
      return ((TableRow) row).getColumnValue(this, false);
    }
    return computeValue(row);
  }

  @Override
  public Object getValue(Row row) {
    double d = getDoubleValue(row);
    return d == Double.MAX_VALUE ? null : format(d);
  }

  /** The value of a group row: the sum of its child rows' values (none when a child has none). */
  protected double getAggregateValue(TableRow row) {
    ChildRows children = row.getTable() == null ? null : row.getTable().getRowTree().getChildRows(row);
    if (children == null) {
      return Double.MAX_VALUE;
    }
    double sum = 0;
    for (Object child : children.toList()) {
      double v = getDoubleValue((Row) child);
      if (v == Double.MAX_VALUE) {
        return Double.MAX_VALUE;
      }
      sum += v;
    }
    return sum;
  }

  public boolean isAggregated() { return true; }

  public double getRowValue(TableRow row) { return computeValue(row); }

  public Double aggregate(TableRow group, List rows, boolean selected) {
    double v = getAggregateValue(group);
    return v == Double.MAX_VALUE ? null : Double.valueOf(v);
  }

  public void render(TableRow group, boolean selected, Component c) {
    if (c instanceof JLabel) {
      double v = group.getColumnValue(this, selected);
      ((JLabel) c).setText(v == Double.MAX_VALUE ? "" : format(v));
    }
  }

  protected boolean hasPosition(Row row) { return PositionValues.positionOf(row) != null; }

  /** A summary row or a group row. */
  protected boolean isSummary(Row row) { return row instanceof SummaryRow || isGroup(row); }

  private static boolean isGroup(Row row) { return row instanceof TreeRow && ((TreeRow) row).isExpandable(); }

  protected String format(double value) { return format2(value); }

  static String format2(double value) { return new DecimalFormat("#,##0.00").format(value); }

  protected PositionTooltipBuilder getTooltipBuilder() { return s_tooltipBuilder; }
}

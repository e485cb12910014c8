package jcolumn;

import jclient.Row;

/**
 * A column of one top-of-book quote field of the row's contract (QuoteField).
 */
public class QuoteFieldColumn extends TickerColumn implements jclient.AggregateColumn
{
  private QuoteField m_field;

  /** For the settings reader: the field comes with the saved column. */
  protected QuoteFieldColumn() {
    this(QuoteField.LAST);
  }

  public QuoteFieldColumn(QuoteField field) {
    super(field.getId(), 0);
    m_field = field;
    setType(field.getType());
    setName(field.getTag().getKey());
  }

  public QuoteField getField() { return m_field; }

  /** The field's text; a group row shows its total (sizes). */
  @Override
  public Object getValue(Row row) {
    if (row instanceof jtable.tree.TreeRow && ((jtable.tree.TreeRow) row).isExpandable()) {
      return m_field.format(((jclient.TableRow) row).getColumnValue(this, false));
    }
    return m_field.textOf(recordOf(row));
  }

  /** Group rows total the sizes and volumes of their rows. */
  public boolean isAggregated() { return getType() == TYPE_SIZE; }

  public double getRowValue(jclient.TableRow row) { return m_field.valueOf(row.getRecord()); }

  /** The sum of the rows' values; null when none of them has one. */
  public Double aggregate(jclient.TableRow group, java.util.List rows, boolean selected) {
    double sum = 0;
    boolean any = false;
    for (Object o : rows) {
      double v = ((jclient.TableRow) o).getColumnValue(this, selected);
      if (v != Double.MAX_VALUE) {
        sum += v;
        any = true;
      }
    }
    return any ? Double.valueOf(sum) : null;
  }

  public void render(jclient.TableRow group, boolean selected, java.awt.Component c) {
    if (c instanceof javax.swing.JLabel) {
      String text = m_field.format(group.getColumnValue(this, selected));
      ((javax.swing.JLabel) c).setText(text == null ? "" : text);
    }
  }

  @Override
  public java.util.Comparator getComparator(jcolumn.sort.SortContext context) {
    return new jcolumn.sort.ColumnComparator() {
      protected int compareRows(jclient.TableRow a, jclient.TableRow b) {
        return compareNumbers(m_field.valueOf(a.getRecord()), m_field.valueOf(b.getRecord()));
      }
    };
  }
}

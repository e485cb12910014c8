package jcolumn;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.Record;
import jclient.Row;

import jtable.basic.TableContext;

/**
 * A column of a contract's market data (a ticker column): its value comes from the row's record,
 * and its cells may be tinted for delayed or frozen data.
 */
public abstract class TickerColumn extends Column
{
  private final int m_labelKey;
  private final int m_category;

  protected TickerColumn(int id, int labelKey, int category) {
    super(id, 0, 0);
    m_labelKey = labelKey;
    m_category = category;
    m_alignment = SwingConstants.RIGHT;
  }

  protected TickerColumn(int id, int labelKey) {
    this(id, labelKey, RatiosUpdateTask.QUOTE);
  }

  /** The kind of data the column shows (RatiosUpdateTask). */
  public int getCategory() { return m_category; }

  /** A layout with the column asks for the column's data when the category needs it. */
  @Override
  public void initialize(jclient.ClientConfig config, Layout layout, int hash) {
    super.initialize(config, layout, hash);
    if (layout != null && RatiosUpdateTask.needsColumnData(m_category)) {
      layout.getOptions().setColumnDataRequired(true);
    }
  }

  /** The contract of the row; null for rows without one. */
  protected static Record recordOf(Row row) { return row == null ? null : row.getRecord(); }

  @Override
  public CellColoringRule getCellColoringRule(Object row) { return CellColoringRule.DELAYED_FROZEN_BG_ALLOWED; }

  @Override
  public TableCellRenderer getRenderer(TableContext context) { return PriceTextRenderer.getInstance(); }
}

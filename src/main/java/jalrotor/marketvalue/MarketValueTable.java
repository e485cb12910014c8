/*
 * Shows a DataControl's rows in a JTable. The model reads each cell live, from the data's current
 * rows and the layout's key for that column, so refresh must recompute the data before firing the
 * change, and only then resize the columns. Cells hold MarketValue values, where Double.MAX_VALUE
 * marks a missing value, and the given renderer draws them.
 */
package jalrotor.marketvalue;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import jalrotor.DataControl;
import jalrotor.MarketValue;

import ji18n.Language;

import belvalio.IContentProvider;

import jtable.expandable.RowRenderer;

/**
 * A table of market values: a row per currency of its data, the columns of its layout.
 */
@SuppressWarnings("serial")
public class MarketValueTable extends JTable
{
  private final IContentProvider m_provider;
  private final MarketValueLayout m_layout;
  private final DataControl m_data;
  private final AbstractTableModel m_model;

  public MarketValueTable(IContentProvider provider, RowRenderer renderer, MarketValueLayout layout, String attributeName, DataControl data)
  {
    m_provider = provider;
    m_layout = layout;
    m_data = data;
    m_model = new AbstractTableModel() {
      public int getRowCount() { return m_data.getRows().size(); }

      public int getColumnCount() { return m_layout.size(); }

      public String getColumnName(int column) { return Language.get(m_layout.getKey(column)); }

      public Object getValueAt(int row, int column)
      {
        // Fetches the row list again on each call, since DataControl.refresh replaces the list
        // rather than editing it.
        MarketValue v = m_data.getRows().get(row);
        return v.getValue(m_layout.getKey(column));
      }
    };
    setModel(m_model);
    setDefaultRenderer(Object.class, renderer);
    setName(attributeName);
    setFillsViewportHeight(true);
  }

  public DataControl getData() { return m_data; }

  public IContentProvider getContentProvider() { return m_provider; }

  /** Computes the values again and shows them. */
  public void refresh()
  {
    m_data.refresh();
    m_model.fireTableDataChanged();
    optimizeSize();
  }

  /** Sizes the columns to their values. */
  public void optimizeSize()
  {
    // Columns stay between 6 and 14 characters wide; with no container, no spare width is shared
    // out.
    jalrotor.base.TableSizer.fitColumns(this, 6, 14, null, 0);
  }
}

package jcolumn.sort;

import java.util.ArrayList;
import java.util.List;

import jtable.basic.RowModel;

/**
 * The rows of a table model, kept in a list that sort() orders with the sorter of the model's
 * configuration (no configuration or no sorter: the order they were added).
 */
public class BaseSorter implements RowModel, SortedModel
{
  private final SortConfig m_config;
  private final List m_rows = new ArrayList();

  public BaseSorter(SortConfig config)
  {
    m_config = config;
  }

  public synchronized void sort()
  {
    Sorter sorter = m_config == null ? null : m_config.getSorter();
    if (sorter != null)
      sorter.sort(m_rows);
  }

  public synchronized int getRowCount() { return m_rows.size(); }

  public synchronized Object getRow(int index) { return index < 0 || index >= m_rows.size() ? null : m_rows.get(index); }

  public synchronized void addRow(Object row) { m_rows.add(row); }

  public synchronized int indexOf(Object row) { return m_rows.indexOf(row); }

  public synchronized void clear() { m_rows.clear(); }
}

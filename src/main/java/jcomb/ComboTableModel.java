package jcomb;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import jclient.ClientConfig;

import ji18n.Language;

/**
 * A table of the legs of a combo, one row a leg, in the given columns (names of ComboColumns).
 * The ratio column is editable.
 */
public class ComboTableModel extends AbstractTableModel
{
  private final List<ComboLeg> m_legs;
  private final String[] m_columns;
  private final int m_visibleRows;

  /**
   * @param visibleRows how many rows a table of this model shows without scrolling
   */
  public ComboTableModel(List<ComboLeg> legs, String[] columns, int visibleRows)
  {
    m_legs = legs;
    m_columns = columns;
    m_visibleRows = visibleRows;
  }

  public List<ComboLeg> getLegList() { return m_legs; }

  public int getVisibleRows() { return m_visibleRows; }

  public ClientConfig getClientConfig() { return ClientConfig.getInstance(); }

  public int getRowCount() { return m_legs.size(); }

  public int getColumnCount() { return m_columns.length; }

  public String getColumnName(int column) { return m_columns[column]; }

  public boolean isCellEditable(int row, int column)
  {
    return ComboColumns.NAMES[1].equals(m_columns[column]);
  }

  public Object getValueAt(int row, int column)
  {
    ComboLeg leg = m_legs.get(row);
    String name = m_columns[column];
    if (name.equals(ComboColumns.NAMES[0]))
      return leg.getContract().getSymbol();
    if (name.equals(ComboColumns.NAMES[1]))
      return String.valueOf(leg.getQuantityRatio());
    if (name.equals(ComboColumns.NAMES[2]))
      return Language.get(leg.isBuy() ? "BUY" : "SELL");
    return leg.getContract().getExchange();
  }

  /** Takes an edited ratio; text that is not a whole number leaves the ratio as it was. */
  public void setValueAt(Object value, int row, int column)
  {
    try
    {
      m_legs.get(row).setRatio(Integer.parseInt(value.toString().trim()));
      fireTableCellUpdated(row, column);
    }
    catch (NumberFormatException e)
    {
    }
  }

  /** Ends an edit in progress; the model alone has none. */
  public void stopEditing()
  {
  }
}

package jcomb;

import java.awt.Dimension;

import javax.swing.JTable;

/**
 * A table of combo legs; with firstReadOnly the first leg cannot be edited.
 */
public class ComboTable extends JTable
{
  private final boolean m_firstReadOnly;

  public ComboTable(ComboTableModel model, ComboRenderer renderer, boolean firstReadOnly)
  {
    super(model);
    m_firstReadOnly = firstReadOnly;
    setDefaultRenderer(Object.class, renderer);
    setPreferredScrollableViewportSize(new Dimension(300, getRowHeight() * model.getVisibleRows()));
  }

  public boolean isCellEditable(int row, int column)
  {
    return !(m_firstReadOnly && row == 0) && super.isCellEditable(row, column);
  }
}

package talrenex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import trader.action.TraderAction;

/**
 * The table of a trades report: a click on a header sorts by its column; the customize action lets
 * the user choose the columns.
 */
@SuppressWarnings("serial")
public class ExecReportTable extends JTable
{
  private final ExecTableSupport m_model;
  private TraderAction m_customizeAction;
  private final MouseAdapter m_header = new MouseAdapter() {
    public void mouseClicked(MouseEvent e)
    {
      int column = getTableHeader().columnAtPoint(e.getPoint());
      if (column >= 0 && javax.swing.SwingUtilities.isLeftMouseButton(e))
        m_model.sortByColumn(convertColumnIndexToModel(column));
    }
  };

  public ExecReportTable(ExecTableSupport model)
  {
    super(model);
    m_model = model;
    getTableHeader().addMouseListener(m_header);
  }

  public void setCustomizeAction(TraderAction action) { m_customizeAction = action; }

  public TraderAction getCustomizeAction() { return m_customizeAction; }

  public void stopEditing()
  {
    if (getCellEditor() != null)
      getCellEditor().stopCellEditing();
  }

  public void dispose()
  {
    stopEditing();
    getTableHeader().removeMouseListener(m_header);
  }
}

/*
 * Shows a BaseTableModel whose column set supplies each column's preferred width, renderer and
 * cell decoration, looked up by model column index so that reordered view columns still find their
 * own entries. View row and column indexes are converted to model indexes before they reach the
 * model, both for clicks and for rendering. The title, profile, profile key and content provider
 * are only held here and handed out through getters.
 */
package trader.common.ui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import belvalio.IContentProvider;

import jtable.basic.BaseTableModel;
import jtable.basic.ContextTable;
import jtable.basic.NonEditableColumn;

/**
 * A table of a BaseTableModel whose columns render and decorate their cells: the columns start at
 * their preferred widths, a click on a cell goes to the model. The table is known by its title and
 * by the profile of its columns, under which its column widths are kept.
 */
@SuppressWarnings("serial")
public class ProfilableJtsTable extends ContextTable
{
  private final BaseTableModel m_model;
  private final String m_profile;
  private final IContentProvider m_contentProvider;
  private final String m_title;
  private final String m_profileKey;

  public ProfilableJtsTable(BaseTableModel model, String profile, IContentProvider contentProvider, String title, String profileKey)
  {
    super(model);
    m_model = model;
    m_profile = profile;
    m_contentProvider = contentProvider;
    m_title = title;
    m_profileKey = profileKey;
    // Runs after super(model) has built the column model; getModelIndex maps each view column to
    // its entry in the column set.
    for (int i = 0; i < getColumnModel().getColumnCount(); i++)
    {
      TableColumn column = getColumnModel().getColumn(i);
      column.setPreferredWidth(m_model.getColumnSet().getColumn(column.getModelIndex()).getPreferredWidth());
    }
    addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        int row = rowAtPoint(e.getPoint());
        int column = columnAtPoint(e.getPoint());
        // rowAtPoint and columnAtPoint return -1 outside the cells, so a click on empty space
        // below the last row reaches no model.
        if (row >= 0 && column >= 0)
          m_model.onMouseClicked(convertRowIndexToModel(row), convertColumnIndexToModel(column), e);
      }
    });
  }

  private NonEditableColumn columnAt(int viewColumn)
  {
    return m_model.getColumnSet().getColumn(convertColumnIndexToModel(viewColumn));
  }

  @Override
  public TableCellRenderer getCellRenderer(int row, int column)
  {
    TableCellRenderer renderer = columnAt(column).getRenderer(m_model);
    // A column with no renderer of its own falls back to JTable's default for the column's class.
    return renderer != null ? renderer : super.getCellRenderer(row, column);
  }

  @Override
  public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
  {
    Component c = super.prepareRenderer(renderer, row, column);
    boolean selected = isCellSelected(row, column);
    // Focus is drawn only on a selected cell in the lead selection row; both indexes here are view
    // rows.
    boolean focused = selected && getSelectionModel().getLeadSelectionIndex() == row;
    columnAt(column).renderCell(m_model, m_model.getCell(convertRowIndexToModel(row), -1), c, selected, focused);
    return c;
  }

  public String getTitle() { return m_title; }

  public String getProfile() { return m_profile; }

  public String getProfileKey() { return m_profileKey; }

  public IContentProvider getContentProvider() { return m_contentProvider; }
}

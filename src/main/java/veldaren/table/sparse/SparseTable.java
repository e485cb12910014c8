package veldaren.table.sparse;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.TableCellRenderer;

import jcolumn.Column;

import pelbetec.selection.SelectionSource;

/**
 * Shows the fields of one record as cells of a label over a value, as many cells a row as the
 * width takes. Rows keep a fixed height, and are stretched to fill a taller viewport when asked.
 */
public class SparseTable extends JTable
{
  private static final int DEFAULT_CELL_WIDTH = 100;

  private int m_fixedRowHeight = 16;
  private boolean m_stretchRows;
  private SelectionSource m_selectionSource;

  public SparseTable(SparseTableModel model)
  {
    super(model);
    setTableHeader(null);
    setShowGrid(false);
    setIntercellSpacing(new Dimension(0, 0));
    setRowSelectionAllowed(false);
    setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);
    setDefaultRenderer(Object.class, new CellRenderer());
  }

  public SparseTableModel getSparseModel()
  {
    return (SparseTableModel)getModel();
  }

  /** The height of a row that is not stretched. */
  public void setFixedRowHeight(int height)
  {
    m_fixedRowHeight = height;
  }

  public void setStretchRows(boolean stretch)
  {
    m_stretchRows = stretch;
  }

  public void setSelectionSource(SelectionSource source)
  {
    m_selectionSource = source;
  }

  public SelectionSource getSelectionSource()
  {
    return m_selectionSource;
  }

  /** The width of a cell: the widest field, or a default. */
  private int getCellWidth()
  {
    int width = 0;
    for (Column column : getSparseModel().getFields())
      width = Math.max(width, column.getWidth());
    return width > 0 ? width : DEFAULT_CELL_WIDTH;
  }

  private Dimension getViewportSize()
  {
    Container parent = getParent();
    return parent instanceof JViewport ? parent.getSize() : getSize();
  }

  /** Lays the fields out again for the current width. */
  public void resetRows()
  {
    int width = getViewportSize().width;
    if (width > 0)
      getSparseModel().setCellsPerRow(width / getCellWidth());
  }

  /** Sizes the table for its fields at the fixed row height, the fields a row as laid out now. */
  public void resetPreferredSize()
  {
    SparseTableModel model = getSparseModel();
    Dimension size = new Dimension(getCellWidth() * model.getCellsPerRow(), m_fixedRowHeight * Math.max(1, model.getRowCount()));
    setPreferredSize(null);
    setPreferredScrollableViewportSize(size);
  }

  public void repaintRows()
  {
    repaint();
  }

  /** The set of fields changed: lays them out again. */
  public void refreshFields()
  {
    getSparseModel().fireTableDataChanged();
    resetRows();
    revalidate();
    repaint();
  }

  @Override
  public boolean getScrollableTracksViewportHeight()
  {
    return m_stretchRows && getViewportSize().height > m_fixedRowHeight * getRowCount();
  }

  @Override
  public void doLayout()
  {
    resetRows();
    int rows = Math.max(1, getRowCount());
    int height = m_fixedRowHeight;
    if (m_stretchRows)
      height = Math.max(m_fixedRowHeight, getViewportSize().height / rows);
    if (height > 0 && height != getRowHeight())
      setRowHeight(height);
    super.doLayout();
  }

  public void dispose()
  {
    m_selectionSource = null;
  }

  /** A field's label in small grey over its value in the table's font, white on the table's background. */
  private class CellRenderer extends JPanel implements TableCellRenderer
  {
    private final JLabel m_label = new JLabel();
    private final jcolumn.PriceTextRenderer m_value = new jcolumn.PriceTextRenderer();

    CellRenderer()
    {
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
      m_label.setForeground(Color.GRAY);
      add(m_label);
      add(m_value);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column)
    {
      Column field = (Column)value;
      Font font = table.getFont();
      setBackground(table.getBackground());
      m_label.setFont(font.deriveFont(font.getSize2D() * 0.8f));
      m_value.setFont(font);
      m_value.setForeground(Color.WHITE);
      m_label.setText(field == null ? " " : field.getHeaderText());
      m_value.setText(" ");
      m_value.cancelTickDot();
      // the field shows the row's value (with its tick dot) as the column renders it
      jclient.RecordRow recordRow = getSparseModel().getDataModel().getRecordRow();
      if (field != null && recordRow != null)
        field.renderCell(getSparseModel(), recordRow, m_value, selected, focused);
      if (m_value.getText() == null || m_value.getText().length() == 0)
        m_value.setText(" ");
      return this;
    }
  }
}

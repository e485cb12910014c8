package jtable.basic;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

/**
 * A table column whose cells cannot be edited. The model gives it the row object; the column
 * names its header, width, renderer and tooltip, and may decorate the rendered cell.
 */
public abstract class NonEditableColumn implements IColumn
{
  private static final int DEFAULT_WIDTH = 75;
  private static final ColumnCellHandler NO_HANDLER = new NoOpColumnCellHandler();

  /** The header text; null for none. */
  public abstract String getHeaderText();

  public int getPreferredWidth() { return DEFAULT_WIDTH; }

  public int getWidth() { return getPreferredWidth(); }

  /** The value of the row in this column: the row itself, which the column renders. */
  public Object getCellValue(Object row) { return row; }

  /** The renderer of the column; null for the table's default. */
  public TableCellRenderer getRenderer(BaseTableModel model) { return null; }

  /** The tooltip of a cell; null for none. */
  public String getTooltip(BaseTableModel model, Object row, MouseEvent evt) { return null; }

  /** Decorates the rendered cell; the default renderer's component is left as it is. */
  public void renderCell(BaseTableModel model, Object row, Component component, boolean bSelected, boolean bFocused) {
    renderCell((TableContext) model, row, component, bSelected, bFocused);
  }

  /** Decorates the rendered cell of a row of any table context; the default leaves it. */
  public void renderCell(TableContext context, Object row, Component component, boolean bSelected, boolean bFocused) {}

  public boolean isEditable() { return false; }

  /** Cells of such columns keep their background whatever the market data's state. */
  public CellColoringRule getColoringRule(Object row) { return CellColoringRule.BG_PROTECTED; }

  public ColumnCellHandler getCellHandler() { return NO_HANDLER; }

  // ---- the cells of row tables (jtable.jtsrow.RowTableModel)

  /** The renderer of the column's cells in a row table; null for the table's default. */
  public TableCellRenderer getTableCellRenderer(TableContext table) { return null; }

  /** The renderer a row table asks for: getTableCellRenderer's. */
  public TableCellRenderer getCellRenderer(TableContext table) { return getTableCellRenderer(table); }

  /** Sets up the renderer component for the row's cell (text, colours, icons); nothing by default. */
  public void prepareRenderer(TableContext table, Object row, Component component, boolean selected, boolean focused) {}

  /** What a row table calls to prepare a cell: prepareRenderer. */
  public void prepareCellRenderer(TableContext table, Object row, Component component, boolean selected, boolean focused) {
    prepareRenderer(table, row, component, selected, focused);
  }

  public void configureRenderer(TableContext table, Object row, Component component, boolean selected, boolean focused) {
    prepareCellRenderer(table, row, component, selected, focused);
  }

  /** The tooltip of the row's cell; none by default. */
  public String getCellTooltip(TableContext table, Object row, MouseEvent event) { return null; }

  /** A click on the row's cell; nothing by default. */
  public void onMouseClicked(TableContext table, Object row, MouseEvent event) {}

  /** What a row table calls on a click: onMouseClicked. */
  public void handleCellClick(TableContext table, Object row, MouseEvent event) { onMouseClicked(table, row, event); }
}

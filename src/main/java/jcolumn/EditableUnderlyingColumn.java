package jcolumn;

import javax.swing.table.TableCellRenderer;

import jcolumn.style.StyleDecoratedRenderer;

import jtable.basic.TableContext;

/**
 * The column of a row's contract (its underlying): its cells show the contract's styled text.
 */
public abstract class EditableUnderlyingColumn extends SharedTickerColumn
{
  private int m_mode = StyleDecoratedRenderer.HTML;

  protected EditableUnderlyingColumn(int id, int labelKey) {
    super(id, labelKey);
  }

  /** How the texts are shown (StyleDecoratedRenderer.PLAIN or HTML). */
  public int getMode() { return m_mode; }

  public void setMode(int mode) { m_mode = mode; }

  /** The renderer of the column's cells. */
  public abstract RightIconBaseRenderer getRenderer();

  @Override
  public TableCellRenderer getRenderer(TableContext context) { return getRenderer(); }
}

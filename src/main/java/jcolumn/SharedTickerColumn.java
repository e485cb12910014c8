package jcolumn;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.Row;

/**
 * A ticker column of text (left aligned), whose texts are cut to a maximum length when one is set.
 */
public abstract class SharedTickerColumn extends TickerColumn
{
  private int m_maxLength;

  protected SharedTickerColumn(int id, int labelKey) {
    super(id, labelKey);
    m_alignment = SwingConstants.LEFT;
  }

  /** The longest text a cell shows; 0 or less for no limit. */
  public int getMaxLength() { return m_maxLength; }

  public void setMaxLength(int maxLength) { m_maxLength = maxLength; }

  @Override
  protected void renderValue(Component c, boolean selected, Row row, Object value) {
    String text = textOf(value);
    super.renderValue(c, selected, row, m_maxLength > 0 && text.length() > m_maxLength ? text.substring(0, m_maxLength) : text);
  }

  @Override
  public javax.swing.table.TableCellRenderer getRenderer(jtable.basic.TableContext context) { return null; }
}

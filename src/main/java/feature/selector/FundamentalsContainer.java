package feature.selector;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import jcolumn.Column;

/**
 * Draws the columns of a feature filter's list: their header text, greyed when the filter does not
 * accept them.
 */
class FundamentalsContainer extends DefaultListCellRenderer
{
  private final FeatureFilter m_filter;

  FundamentalsContainer(FeatureFilter filter)
  {
    m_filter = filter;
  }

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus)
  {
    Object text = value instanceof Column ? ((Column)value).getHeaderText() : value;
    Component c = super.getListCellRendererComponent(list, text, index, selected, focus);
    if (value instanceof Column)
      c.setEnabled(m_filter.accepts((Column)value));
    return c;
  }
}

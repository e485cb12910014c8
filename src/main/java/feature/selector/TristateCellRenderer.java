package feature.selector;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import feature.selector.TristateCheckBox.State;

/**
 * Draws a value as a three-state check box before the content's own component; the tooltip is the
 * value's, and the content's state icon is kept for the label to show.
 */
public class TristateCellRenderer<T>
{
  private final TristateCellContent<T> m_content;
  private final TristateFeatureCheckBox m_box = new TristateFeatureCheckBox();
  private final JPanel m_panel = new JPanel(new BorderLayout());
  private Icon m_icon;

  public TristateCellRenderer(TristateCellContent<T> content)
  {
    m_content = content;
    m_box.setOpaque(false);
    m_box.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
  }

  public JComponent getRendererComponent() { return m_panel; }

  /** The state icon of the value drawn last; null when it has none. */
  public Icon getIcon() { return m_icon; }

  public Component render(Object owner, T value, boolean selected, boolean expanded, boolean leaf, int row, boolean focus)
  {
    State state = m_content.getState(value);
    if (state == null && value instanceof Feature)
      state = ((Feature)value).g() ? State.SELECTED : State.NOT_SELECTED;
    m_box.setState(state != null ? state : State.PARTIAL);
    m_icon = m_content.getStateIcon(value);
    Component c = m_content.configureComponent(owner, value, selected, expanded, leaf, row, focus);
    RootPaneLayout layout = m_content.toRootPaneLayout(value);
    m_panel.removeAll();
    m_panel.setBorder(BorderFactory.createEmptyBorder(0, 16 * m_content.getIndent(value), 0, 0));
    m_panel.add(m_box, BorderLayout.WEST);
    m_panel.add(c, BorderLayout.CENTER);
    m_panel.setToolTipText(layout != null ? layout.getToolTipText() : null);
    m_panel.setVisible(!m_content.isHidden());
    return m_panel;
  }
}

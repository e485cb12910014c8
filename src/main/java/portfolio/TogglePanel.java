/*
 * Shows a content component under a toggle button in a border layout. The button starts selected
 * exactly when the content starts visible, and setToggled changes only the content's visibility.
 */
package portfolio;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * A panel whose content a toggle button shows or hides.
 */
@SuppressWarnings("serial")
class TogglePanel extends JPanel
{
  private final JToggleButton m_button;
  private final JComponent m_content;

  TogglePanel(String title, JComponent content, boolean shown)
  {
    super(new BorderLayout());
    m_content = content;
    m_button = new JToggleButton(title, shown);
    m_button.addActionListener(new ToggleActionListener(this));
    add(m_button, BorderLayout.NORTH);
    add(content, BorderLayout.CENTER);
    content.setVisible(shown);
  }

  static JToggleButton getToggleButton(TogglePanel panel) { return panel.m_button; }

  static void setToggled(TogglePanel panel, boolean shown)
  {
    panel.m_content.setVisible(shown);
    // Revalidates so that the layout hands back the hidden content's space, or makes room for
    // content that is shown again.
    panel.revalidate();
  }
}

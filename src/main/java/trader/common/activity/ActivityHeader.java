package trader.common.activity;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * The title bar of an activity view, with a button that clears its lines.
 */
public class ActivityHeader extends JPanel
{
  private final JButton m_button = new JButton(Language.get("Clear"));

  ActivityHeader(final ActivityView view)
  {
    super(new BorderLayout());
    add(new JLabel(Language.get("Activity")), BorderLayout.CENTER);
    m_button.addActionListener(e -> view.clear());
    add(m_button, BorderLayout.EAST);
  }

  public JButton getButton() { return m_button; }
}

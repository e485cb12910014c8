package feature.mdbuttons;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The strip of a record's market data buttons with a message about its data (no permission,
 * delayed data).
 */
public class ButtonsBar extends JPanel
{
  private final MarketDataButtonPanel m_buttons;
  private final JLabel m_message = new JLabel();

  ButtonsBar(MarketDataButtonPanel buttons)
  {
    super(new FlowLayout(FlowLayout.LEFT, 2, 0));
    m_buttons = buttons;
    m_buttons.setOpaque(false);
    m_message.setVisible(false);
    add(m_message);
    add(m_buttons);
  }

  public boolean hasButtons() { return m_buttons.getComponentCount() > 0; }

  /** Whether the bar shows a message. */
  public boolean hasContent() { return m_message.isVisible(); }

  /** The message shown; null hides it. */
  public String getMessage() { return m_message.isVisible() ? m_message.getText() : null; }

  void setMessage(String message)
  {
    m_message.setText(message);
    m_message.setVisible(message != null);
  }
}

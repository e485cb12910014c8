package jtoolbar;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;

import trader.common.IconSet;

/**
 * A tool bar button: an icon button that runs its action, with the text as its tooltip.
 */
public class ToolbarButton extends JPanel
{
  private final JButton m_button;

  public ToolbarButton(Action action, Icon icon, String text)
  {
    super(new BorderLayout());
    setOpaque(false);
    m_button = new JButton(action);
    m_button.setIcon(icon);
    m_button.setHideActionText(icon != null);
    m_button.setToolTipText(text);
    m_button.setActionCommand(text);
    add(m_button, BorderLayout.CENTER);
  }

  public ToolbarButton(Action action, IconSet icon, String text)
  {
    this(action, icon == null ? null : icon.getIcon(), text);
  }

  public JButton getButton() { return m_button; }

  /** Enables the button with the panel. */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    m_button.setEnabled(enabled);
  }


  /** Shows the button pressed (a toggle that is on) or not. */
  public void setChecked(boolean checked)
  {
    m_button.setSelected(checked);
    m_button.getModel().setArmed(checked);
    m_button.getModel().setPressed(checked);
  }

  public boolean isChecked() { return m_button.isSelected(); }

  /** The tooltip is the button's. */
  public void setToolTipText(String text)
  {
    super.setToolTipText(text);
    if (m_button != null)
      m_button.setToolTipText(text);
  }
}

package jutils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * A modal dialog with its content above OK and Cancel. OK closes it when onOk accepts; Cancel
 * closes it without.
 */
public abstract class OkCancelDialog extends JDialog
{
  private final JButton m_ok = new JButton(Language.get("OK"));
  private final JButton m_cancel = new JButton(Language.get("Cancel"));
  private boolean m_accepted;

  protected OkCancelDialog(Frame owner)
  {
    super(owner, true);
    m_ok.addActionListener(e -> performOk());
    m_cancel.addActionListener(e -> dispose());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(m_ok);
    buttons.add(m_cancel);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(m_ok);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  /** Takes what the user chose; false keeps the dialog open. */
  public abstract boolean onOk();

  public void setContent(JPanel content) { getContentPane().add(content, BorderLayout.CENTER); }

  public JButton getOkButton() { return m_ok; }

  public JButton getCancelButton() { return m_cancel; }

  /** Presses OK: the dialog closes if onOk accepts. */
  public void performOk()
  {
    if (m_ok.isEnabled() && onOk()) {
      m_accepted = true;
      dispose();
    }
  }

  /** Whether the dialog was closed with OK. */
  public boolean isAccepted() { return m_accepted; }

  /** Places the dialog over the middle of its owner. */
  public void positionOnScreen() { setLocationRelativeTo(getOwner()); }
}

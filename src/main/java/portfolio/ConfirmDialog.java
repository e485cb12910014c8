/*
 * Modal dialog that reports which button closed it. Yes records 0 and No records 1. When the box
 * is ticked, that answer is also stored on the message and the message is made active. Closing the
 * window any other way leaves -1.
 */
package portfolio;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.messages.ConfirmMessage;

import ji18n.Language;

/**
 * A confirmation of a message with Yes and No and a box to remember the answer; showAndWait gives
 * the answer (0 yes, 1 no, -1 closed).
 */
@SuppressWarnings("serial")
class ConfirmDialog extends JDialog
{
  private final ConfirmMessage m_message;
  private final JCheckBox m_remember = new JCheckBox(Language.get("Do_not_ask_again"));
  /**
   * The answer stays -1 when the dialog is closed without a button.
   */
  private int m_answer = -1;

  ConfirmDialog(Window parent, ConfirmMessage message, String text)
  {
    super(parent, ModalityType.APPLICATION_MODAL);
    m_message = message;
    JButton yes = new JButton(Language.get("Yes"));
    JButton no = new JButton(Language.get("No"));
    yes.addActionListener(e -> close(0));
    no.addActionListener(e -> close(1));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(m_remember);
    buttons.add(yes);
    buttons.add(no);
    getContentPane().add(new JLabel(text), BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(parent);
  }

  private void close(int answer)
  {
    m_answer = answer;
    // The answer is remembered only when the user ticked the box before pressing Yes or No.
    if (m_remember.isSelected()) {
      m_message.setValue(answer);
      m_message.setActive(true);
    }
    dispose();
  }

  int showAndWait()
  {
    // The dialog is application-modal, so setVisible blocks until it is disposed, and the answer
    // is settled by the time it is read.
    setVisible(true);
    return m_answer;
  }
}

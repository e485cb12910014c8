package portfolio;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.messages.ConfirmMessage;

import jclient.ApplicationMode;

import ji18n.Language;

import trader.common.tag.Tag;

/**
 * Asks what to do with an investment's orders: send them now (transmit), or keep them; the answer
 * can be remembered. The result is 5 (transmit), 0 (keep) or 1 (cancel).
 */
@SuppressWarnings("serial")
class OrderDialog extends JDialog
{
  static final int TRANSMIT = 5;
  static final int KEEP = 0;
  static final int CANCEL = 1;

  /** The remembered answer. */
  static final ConfirmMessage PREFERENCE = new ConfirmMessage("Investment_orders", TRANSMIT, 3, ApplicationMode.TRADING);

  private final JCheckBox m_transmit = new JCheckBox(Language.get("Transmit_orders"), true);
  private final JCheckBox m_remember = new JCheckBox(Language.get("Remember_answer"));
  private final JCheckBox m_default = new JCheckBox(Language.get("Back_to_default"));
  private int m_result = CANCEL;

  OrderDialog(Window parent, String text)
  {
    super(parent, ModalityType.APPLICATION_MODAL);
    setTitle(Language.get("Investment_orders"));
    JPanel boxes = new JPanel();
    boxes.setLayout(new BoxLayout(boxes, BoxLayout.Y_AXIS));
    boxes.add(new JLabel(text));
    boxes.add(m_transmit);
    boxes.add(m_remember);
    boxes.add(m_default);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(new JButton(new OkAction(this, new Tag("OK"))));
    buttons.add(new JButton(new CancelAction2(this, new Tag("Cancel"))));
    getContentPane().add(boxes, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(parent);
  }

  /** The answer: the remembered one, else the user's (remembered when asked to). */
  static int ask(Window parent, String text)
  {
    if (PREFERENCE.isAnswerRemembered())
      return PREFERENCE.getAnswer();
    OrderDialog d = new OrderDialog(parent, text);
    d.setVisible(true);
    if (d.m_result != CANCEL && d.m_remember.isSelected() && !d.m_default.isSelected()) {
      PREFERENCE.setValue(d.m_result);
      PREFERENCE.setActive(true);
    }
    return d.m_result;
  }

  static void setResult(OrderDialog d, int result) { d.m_result = result; }

  static JCheckBox getTransmitBox(OrderDialog d) { return d.m_transmit; }

  static JCheckBox getRememberBox(OrderDialog d) { return d.m_remember; }

  static JCheckBox getDefaultBox(OrderDialog d) { return d.m_default; }

  static ConfirmMessage getPreference(OrderDialog d) { return PREFERENCE; }
}

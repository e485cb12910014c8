package feature.messages;

import javax.swing.JOptionPane;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import ji18n.Language;

/**
 * A message of order entry: a notice (INFO, answered by OK) or a question (CONFIRM, yes or no),
 * shown with the text of its key and the data it is about.
 */
public class Message extends ConfirmMessage
{
  public static final int INFO = 1;
  public static final int CONFIRM = 2;

  private final int m_type;

  public Message(String key, int type)
  {
    super(key, YES, type == CONFIRM ? 2 : 1, ApplicationMode.TRADING);
    m_type = type;
  }

  public int getType() { return m_type; }

  /**
   * Shows the message with its data below the text (arrays one item a line), unless an answer is
   * remembered; true for yes or OK.
   */
  public boolean show(Object data)
  {
    if (!isEnabled())
      return true;
    if (isAnswerRemembered())
      return getAnswer() == YES;
    StringBuilder text = new StringBuilder(Language.get(getKey()));
    Object[] items = data instanceof Object[] ? (Object[]) data : new Object[] { data };
    for (Object item : items)
      if (item != null)
        text.append('\n').append(item);
    if (m_type != CONFIRM) {
      JOptionPane.showMessageDialog(ClientConfig.getMainComponent(), text.toString());
      return true;
    }
    return JOptionPane.showConfirmDialog(ClientConfig.getMainComponent(), text.toString(), null, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
  }
}

package feature.messages;

import javax.swing.JOptionPane;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import ji18n.Language;

/**
 * A question the program asks before it acts (a trade, closing positions ...): its text key, its
 * default answer, and the answer the user chose to remember (then it is not asked again). It is
 * asked only in its application mode.
 */
public class ConfirmMessage
{
  public static final int YES = 0;
  public static final int NO = 1;

  private final String m_key;
  private final int m_default;
  private final int m_options;
  private final ApplicationMode m_mode;
  private volatile int m_answer;
  private volatile boolean m_remembered;
  private volatile boolean m_disabled;

  /** A message whose dialog its subclass shows (with the default answer and the number of options). */
  protected ConfirmMessage(int defaultAnswer, int options, ApplicationMode mode)
  {
    this(null, defaultAnswer, options, mode);
  }

  public ConfirmMessage(String key, int defaultAnswer, int options, ApplicationMode mode)
  {
    m_key = key;
    m_default = defaultAnswer;
    m_answer = defaultAnswer;
    m_options = options;
    m_mode = mode;
  }

  public String getKey() { return m_key; }

  /** The remembered answer (the default until one is remembered). */
  public int getAnswer() { return m_answer; }

  /** Whether the message is asked: it is not switched off and the program is in its mode. */
  public boolean isEnabled() { return !m_disabled && ClientConfig.getInstance().isModeAllowed(m_mode); }

  public void setEnabled(boolean enabled) { m_disabled = !enabled; }

  public boolean isAnswerRemembered() { return m_remembered; }

  /** Remembers the answer. */
  public void setValue(int answer) { m_answer = answer; }

  /** Whether the remembered answer is used instead of asking. */
  public void setActive(boolean active) { m_remembered = active; }

  /** Asks the question (unless an answer is remembered or the message is off); true for yes. */
  public boolean show()
  {
    if (!isEnabled())
      return m_default == YES;
    if (m_remembered)
      return m_answer == YES;
    String text = Language.get(m_key);
    int choice = m_options <= 1
        ? JOptionPane.showOptionDialog(ClientConfig.getMainFrame(), text, null, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null)
        : JOptionPane.showConfirmDialog(ClientConfig.getMainFrame(), text, null, JOptionPane.YES_NO_OPTION);
    return m_options <= 1 || choice == JOptionPane.YES_OPTION;
  }

  public String toString() { return "ConfirmMessage[" + m_key + "]"; }
}

package talrenex;

import jfix.FixMessage;
import jfix.FixTags;

/**
 * The server's answer to an exercise request (ER): its request, option and action, and either the
 * result (code -3: done, or refused with a text) or a choice the user must make (code -1: the
 * option is out of the money).
 */
public class ExecMessage
{
  public static final int RESULT = -3;
  public static final int CHOICE = -1;

  private final FixMessage m_message;

  public ExecMessage(FixMessage message)
  {
    m_message = message;
  }

  public String getRequestId() { return m_message.get(FixTags.REQUEST_ID); }

  public String getAccount() { return m_message.get(FixTags.ACCOUNT); }

  public int getConid() { return m_message.getInt(FixTags.CONID); }

  /** 1 exercise, 2 lapse. */
  public int getAction() { return m_message.getInt(FixTags.EXERCISE_ACTION); }

  public int getQuantity() { return (int) m_message.getDouble(FixTags.ORDER_QTY); }

  /** RESULT or CHOICE. */
  public int getCode() { return m_message.getInt(FixTags.EXERCISE_CODE); }

  /** Whether the request was done (a RESULT without refusal). */
  public boolean isDone() { return getCode() == RESULT && m_message.getInt(FixTags.ORD_STATUS) == 2; }

  public String getText() { return m_message.get(FixTags.TEXT, ""); }

  public String toString() { return m_message.toString(); }
}

package feature.messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The messages of a part of the program (e.g. order entry), which the settings switch together.
 */
public class MessageSet
{
  private final String m_name;
  private final List<ConfirmMessage> m_messages;

  public MessageSet(String name, ConfirmMessage... messages)
  {
    m_name = name;
    m_messages = new ArrayList<ConfirmMessage>(Arrays.asList(messages));
  }

  public String getName() { return m_name; }

  /** Switches every message of the set on or off. */
  public void setEnabled(boolean enabled)
  {
    for (ConfirmMessage m : m_messages)
      m.setEnabled(enabled);
  }
}

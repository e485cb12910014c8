package feature.messages;

import belvalio.Settings;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.tag.Tag;

/**
 * A question of the program: its id, its text and the mode it belongs to, and whether it is
 * still asked.
 */
public abstract class PermissionCheckTask implements PreferenceOption, FrameDescriptor
{
  private final int m_type;
  private final Tag m_text;
  private final ApplicationMode m_mode;
  private boolean m_promptEnabled = true;

  /**
   * @param type the question's id
   * @param yesNoCancel the buttons it offers
   */
  protected PermissionCheckTask(int type, int yesNoCancel, Tag text, ApplicationMode mode)
  {
    m_type = type;
    m_text = text;
    m_mode = mode;
  }

  public int getType() { return m_type; }

  public ApplicationMode getMode() { return m_mode; }

  /** The text of the question. */
  public String getMessage() { return m_text.getText(); }

  public boolean isPromptEnabled() { return m_promptEnabled; }

  public void setPromptEnabled(boolean enabled) { m_promptEnabled = enabled; }

  public ClientConfig getApplication() { return ClientConfig.getInstance(); }

  /** The program's settings, where the answer is kept. */
  public Settings getSettings() { return getApplication().getSettings(); }
}

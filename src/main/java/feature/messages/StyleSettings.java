package feature.messages;

/**
 * The contract styles of the tables: whether styles are offered, switched off, and in use.
 */
public class StyleSettings
{
  public static final StyleSettings INSTANCE = new StyleSettings();

  private volatile boolean m_available = true;
  private volatile boolean m_disabled;
  private volatile boolean m_active = true;

  public boolean isAvailable() { return m_available; }

  /** Whether styles are switched off; temporary: also while they are only paused. */
  public boolean isDisabled(boolean temporary) { return m_disabled; }

  public void setDisabled(boolean disabled) { m_disabled = disabled; }

  public boolean isActive() { return m_active; }

  public void setActive(boolean active) { m_active = active; }
}

package pelbetec;

/**
 * A hotkey state that may derive from another one.
 */
public class InstallListenersTask
{
  private final InstallListenersTask m_parent;

  public InstallListenersTask()
  {
    this(null);
  }

  public InstallListenersTask(InstallListenersTask parent)
  {
    m_parent = parent;
  }

  /** The state this one derives from; null for none. */
  public InstallListenersTask getParent()
  {
    return m_parent;
  }
}

package jclient;

/**
 * The program's features as one listener: a change of permissions shows every window again.
 */
public class FeatureRegistry
{
  private final FeatureListener m_listener = new FeatureListener() {
    public void onPermissionsChanged() { ClientContext.getInstance().getWindows().refresh(); }
  };

  public FeatureListener getListener() { return m_listener; }
}

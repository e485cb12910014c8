package jclient;

/**
 * The user's login profile; its feature flag ("true"/"false") switches on the extra menus.
 */
public class Profile
{
  private volatile String m_featureFlag;

  public String getFeatureFlag() { return m_featureFlag; }
}

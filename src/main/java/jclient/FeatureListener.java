package jclient;

/**
 * Told when the session's permissions changed.
 */
public interface FeatureListener
{
  void onPermissionsChanged();
}

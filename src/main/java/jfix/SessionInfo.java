package jfix;

/**
 * What a session supports, as the feature selector's items ask it.
 */
public interface SessionInfo
{
  /** Whether the session supports the item's toggles. */
  boolean isSupported();
}

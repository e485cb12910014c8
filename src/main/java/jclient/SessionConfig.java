package jclient;

import torlerel.TorleRelManager;

/**
 * Settings of the session that the historical queries read.
 */
public class SessionConfig
{
  /** Whether index contracts wait for their index capability before their queries go out: when the generic ticks are in use. */
  public boolean a() { return TorleRelManager.isFeatureEnabled(); }
}

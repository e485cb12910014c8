package com.ib.support.indicator;

/**
 * One source of a computed graph (a leg of a combo): whether it takes part.
 */
public class SourceInfo
{
  private boolean enabled;

  public SourceInfo(boolean enabled)
  {
    this.enabled = enabled;
  }

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }
}

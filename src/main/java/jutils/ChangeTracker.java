package jutils;

/**
 * Remembers whether something changed (or was taken by a looser rule) while a search ran.
 */
public class ChangeTracker
{
  private boolean m_changed;

  public boolean isChanged() { return m_changed; }

  public void setChanged(boolean changed) { m_changed = changed; }
}

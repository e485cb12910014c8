package jclient;

import belvalio.WindowGroup;

/**
 * A window of its own that shows one page.
 */
public interface FloatingWindow
{
  /** Links the window to the group. */
  void joinGroup(WindowGroup group);
}

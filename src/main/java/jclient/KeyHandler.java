package jclient;

import java.awt.event.KeyEvent;

/**
 * Handles the key events of a window's page, for its hotkeys.
 */
public interface KeyHandler
{
  /** True when the key was handled and is consumed. */
  boolean handleKey(KeyEvent event);
}

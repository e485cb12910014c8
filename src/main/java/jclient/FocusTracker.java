package jclient;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

/**
 * Tells which of the program's windows is active.
 */
public class FocusTracker
{
  public Window getActiveWindow() { return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(); }
}

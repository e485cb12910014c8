package pelbetec;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;

import twslaunch.Program;

/**
 * Test helper: presses a key in a window as the keyboard does, to the window's focus owner.
 */
public final class Keys
{
  private Keys() {}

  public static void press(Window window, int keyCode, int modifiersEx) throws Exception {
    Program.onEdt(() -> { window.toFront(); window.requestFocus(); });
    Program.waitFor(() -> window.isFocused());
    Program.onEdt(() -> {
      Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
          new KeyEvent(owner != null ? owner : window, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiersEx, keyCode, KeyEvent.CHAR_UNDEFINED));
    });
  }
}

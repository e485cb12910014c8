package pelbetec;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The key stroke of a hotkey, with its text as the settings show it ("Ctrl+Shift+D").
 */
public class HotkeyStroke
{
  /** No key stroke. */
  public static final HotkeyStroke NONE = new HotkeyStroke(null);

  private final KeyStroke m_keyStroke;

  public HotkeyStroke(KeyStroke keyStroke)
  {
    m_keyStroke = keyStroke;
  }

  public KeyStroke getKeyStroke() { return m_keyStroke; }

  public String getText()
  {
    if (m_keyStroke == null)
      return "";
    String modifiers = InputEvent.getModifiersExText(m_keyStroke.getModifiers());
    String key = KeyEvent.getKeyText(m_keyStroke.getKeyCode());
    return modifiers.isEmpty() ? key : modifiers + "+" + key;
  }

  public String toString() { return getText(); }
}

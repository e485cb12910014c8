package pelbetec;

import javax.swing.KeyStroke;

/**
 * A hotkey: an action with the key stroke and the mouse gesture that run it. A custom hotkey is
 * one the user made; the others come with the program.
 */
public class Hotkey
{
  private final HotkeyAction m_action;
  private final HotkeyStroke m_keyStroke;
  private final MouseGesture m_mouseGesture;
  private final boolean m_custom;

  public Hotkey(HotkeyAction action, HotkeyStroke keyStroke, MouseGesture mouseGesture, boolean custom)
  {
    m_action = action;
    m_keyStroke = keyStroke != null ? keyStroke : HotkeyStroke.NONE;
    m_mouseGesture = mouseGesture != null ? mouseGesture : MouseGesture.NONE;
    m_custom = custom;
  }

  /** A hotkey of the trigger: a KeyStroke or a MouseGesture. */
  public static Hotkey of(Object trigger, HotkeyAction action, boolean custom)
  {
    return trigger instanceof MouseGesture
      ? new Hotkey(action, null, (MouseGesture)trigger, custom)
      : new Hotkey(action, new HotkeyStroke((KeyStroke)trigger), null, custom);
  }

  public HotkeyAction getAction() { return m_action; }

  public HotkeyStroke getKeyStroke() { return m_keyStroke; }

  public MouseGesture getMouseGesture() { return m_mouseGesture; }

  public boolean isCustom() { return m_custom; }

  /** The key stroke, else the mouse gesture; null when the hotkey has neither. */
  public Object getTrigger()
  {
    if (m_keyStroke != HotkeyStroke.NONE)
      return m_keyStroke.getKeyStroke();
    return m_mouseGesture != MouseGesture.NONE ? m_mouseGesture : null;
  }

  /** Whether the trigger (a KeyStroke or a MouseGesture) runs this hotkey. */
  public boolean matches(Object trigger)
  {
    return trigger != null && (trigger.equals(m_keyStroke.getKeyStroke()) || trigger.equals(m_mouseGesture));
  }
}

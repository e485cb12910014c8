package pelbetec;

import java.awt.event.InputEvent;

import ji18n.Language;

import pelbetec.selection.Context;

/**
 * A mouse gesture of a hotkey: a click with modifier keys on a column of a kind of window.
 */
public final class MouseGesture
{
  /** No mouse gesture. */
  public static final MouseGesture NONE = new MouseGesture(0, null, null);

  private final int m_modifiers;
  private final String m_column;
  private final Context m_context;

  /**
   * @param modifiers the extended modifiers held down (InputEvent.CTRL_DOWN_MASK...)
   * @param column the key of the column clicked
   * @param context the kind of window the gesture works in
   */
  public MouseGesture(int modifiers, String column, Context context)
  {
    m_modifiers = modifiers;
    m_column = column;
    m_context = context;
  }

  /** The gesture as the settings of the context show it; empty for a gesture of another context. */
  public String describe(Context context)
  {
    if (this == NONE || context != m_context)
      return "";
    String modifiers = InputEvent.getModifiersExText(m_modifiers);
    String click = Language.get("Click") + " " + Language.get(m_column);
    return modifiers.isEmpty() ? click : modifiers + "+" + click;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof MouseGesture))
      return false;
    MouseGesture g = (MouseGesture)o;
    return g.m_modifiers == m_modifiers && g.m_context == m_context
      && (g.m_column == null ? m_column == null : g.m_column.equals(m_column));
  }

  public int hashCode()
  {
    return m_modifiers * 31 + (m_column == null ? 0 : m_column.hashCode());
  }
}

package pelbetec;

import java.awt.event.MouseEvent;

/**
 * A click on a column of a table as a hotkey event: its trigger is the mouse gesture of the
 * click's modifier keys on the column (by its key).
 */
public class HotkeyMouseEvent extends HotkeyEvent
{
  private final Object m_column;

  public HotkeyMouseEvent(MouseEvent event, Object column)
  {
    super(new MouseGesture(event.getModifiersEx(), String.valueOf(column), null), event.getComponent(), true);
    m_column = column;
  }

  /** The key of the column clicked. */
  public Object getColumn() { return m_column; }
}

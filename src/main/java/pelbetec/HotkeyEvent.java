package pelbetec;

import java.awt.Component;

/**
 * A hotkey event: the trigger (a KeyStroke or a MouseGesture) that happened in a source
 * component. An immediate event is handled on the thread that fires it.
 */
public class HotkeyEvent
{
  private final Object m_trigger;
  private final Component m_source;
  private final boolean m_immediate;
  private volatile boolean m_consumed;

  public HotkeyEvent(Object trigger, Component source, boolean immediate)
  {
    m_trigger = trigger;
    m_source = source;
    m_immediate = immediate;
  }

  public Object getTrigger() { return m_trigger; }

  public Component getSource() { return m_source; }

  public boolean isImmediate() { return m_immediate; }

  /** Marks the event as handled. */
  public void consume() { m_consumed = true; }

  public boolean isConsumed() { return m_consumed; }
}

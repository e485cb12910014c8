package jutils;

import java.awt.event.MouseEvent;

/**
 * A mouse event and whether it was consumed by the component that published it.
 */
public class MouseEventInfo
{
  private final MouseEvent m_event;
  private final boolean m_consumed;

  public MouseEventInfo(MouseEvent event, boolean consumed) {
    m_event = event;
    m_consumed = consumed;
  }

  public MouseEvent getEvent() { return m_event; }

  public boolean isConsumed() { return m_consumed; }
}

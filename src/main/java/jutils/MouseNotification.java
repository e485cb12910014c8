package jutils;

import java.awt.event.MouseEvent;

/**
 * A mouse event that a component tells the others about (through UiEvents).
 */
public class MouseNotification extends MouseEventInfo
{
  public MouseNotification(MouseEvent event, boolean consumed) {
    super(event, consumed);
  }
}

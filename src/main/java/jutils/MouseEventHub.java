package jutils;

/**
 * Where components publish the mouse events they show tooltips for; it keeps the last one.
 */
public class MouseEventHub
{
  public static final MouseEventHub INSTANCE = new MouseEventHub();

  private volatile MouseEventInfo m_last;

  public void publish(MouseEventInfo info) { m_last = info; }

  public MouseEventInfo getLast() { return m_last; }
}

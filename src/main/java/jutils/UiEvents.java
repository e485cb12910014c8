package jutils;

/**
 * Where components post the mouse events others follow (the mouse event hub).
 */
public class UiEvents
{
  public static final UiEvents INSTANCE = new UiEvents();

  public void post(MouseNotification notification) { MouseEventHub.INSTANCE.publish(notification); }
}

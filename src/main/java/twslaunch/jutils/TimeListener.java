package twslaunch.jutils;

/**
 * Told by the program's clock at each minute.
 */
public interface TimeListener
{
  void onTimeEvent(TimeEvent event);
}

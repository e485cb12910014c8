package twslaunch.jutils;

/**
 * A tick of the program's clock: the time it was sent at.
 */
public class TimeEvent
{
  private final long m_time;

  public TimeEvent(long time)
  {
    m_time = time;
  }

  public long getTime() { return m_time; }
}

package cybezo;

/**
 * The historical data model of the session: the charts ask their bars themselves (BarRequests).
 */
public class HmdsModel
{

  /** A new session: the charts ask again themselves, so nothing is kept to reset. */
  public void reset()
  {
  }
}

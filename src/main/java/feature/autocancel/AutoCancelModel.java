package feature.autocancel;

/**
 * The automatic cancel of the session's orders, a feature the program does not have yet: it keeps no orders.
 */
public class AutoCancelModel
{

  /** Nothing was started, so nothing stops. */
  public void stop()
  {
  }
}

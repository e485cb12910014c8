package trader.action;

/**
 * An action could not be run.
 */
public class ActionException extends Exception
{
  public ActionException(String message)
  {
    super(message);
  }
}

package trader.common;

/**
 * The settings of a request are not valid; the message says why.
 */
public class ValidationException extends Exception
{
  public ValidationException(String message)
  {
    super(message);
  }

  /** The text to show the user. */
  public String getUserMessage() { return getMessage(); }
}

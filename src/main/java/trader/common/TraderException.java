package trader.common;

/**
 * A user input the program cannot take; report() tells the user.
 */
public class TraderException extends Exception
{
  public TraderException(String message) {
    super(message);
  }

  /** Shows the message to the user. */
  public void report() { jutils.StringUtils.showError(getMessage()); }
}

package feature.configure;

/**
 * A configuration could not be applied.
 */
public class ConfigureException extends Exception
{
  public ConfigureException(String message, Throwable cause)
  {
    super(message, cause);
  }
}

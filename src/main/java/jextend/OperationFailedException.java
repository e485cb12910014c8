package jextend;

/**
 * An operation (an exercise step, an order) failed.
 */
public class OperationFailedException extends Exception
{
  public OperationFailedException(String message)
  {
    super(message);
  }
}

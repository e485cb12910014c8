package jextend;

/**
 * Handles the failure of an operation that ran elsewhere.
 */
public interface ErrorHandler
{
  void handle(Exception e);
}

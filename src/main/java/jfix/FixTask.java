package jfix;

/**
 * A piece of work on the session's messages.
 */
public interface FixTask
{
  void execute();
}

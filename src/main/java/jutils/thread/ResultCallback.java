package jutils.thread;

/**
 * Handles the results that a queue hands on.
 */
public abstract class ResultCallback
{
  public abstract void handleResult(Object result);
}

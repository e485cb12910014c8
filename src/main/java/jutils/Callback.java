package jutils;

/**
 * Called back with a result.
 */
public interface Callback
{
  void call(Object result);
}

package jtable.basic;

/**
 * A click listener that does nothing.
 */
class EmptyRunnable implements Runnable
{
  public void run()
  {
  }
}

package jutils;

/**
 * A named thread; subclasses give its run().
 */
public class NamedThread extends Thread
{
  public NamedThread(String name)
  {
    super(name);
  }
}

package jutils;

/**
 * A named thread; subclasses give its run().
 */
public class PortfolioPanel extends Thread
{
  public PortfolioPanel(String name)
  {
    super(name);
  }
}

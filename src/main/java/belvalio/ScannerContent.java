package belvalio;

import jclient.ClientConfig;

import trader.tab.TabWindow;

/**
 * The saved content of a market scanner tab.
 */
public class ScannerContent extends AbstractContent
{
  /** A scanner is not reopened at start; its part of the program opens it. */
  public void restore(ClientConfig config, TabWindow window)
  {
  }
}

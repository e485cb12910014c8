package veldaren;

import javax.swing.JMenuBar;

import jclient.ClientConfig;

/**
 * A menu bar of the program, built from the client configuration.
 */
public class TsMenuBar extends JMenuBar
{
  public ClientConfig getClientConfig()
  {
    return ClientConfig.getInstance();
  }
}
